/*
 * Wraps the scope's DefaultDataSource.Factory, the type MediaDataSourceFactoryBinding creates, in
 * a DefaultMediaSourceFactory, and exposes the result only as the MediaSource.Factory interface.
 */
package app.di3

import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object MediaSourceFactoryBinding : Function2<Scope, DefinitionParameters, MediaSource.Factory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaSource.Factory = DefaultMediaSourceFactory(scope.get<DefaultDataSource.Factory>())
}
