/*
 * Creates a media3 DefaultDataSource.Factory bound to the Android context.
 * MediaSourceFactoryBinding asks the scope for this factory type to build its media sources.
 */
package app.di3

import androidx.media3.datasource.DefaultDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object MediaDataSourceFactoryBinding : Function2<Scope, DefinitionParameters, DefaultDataSource.Factory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultDataSource.Factory = DefaultDataSource.Factory(scope.androidContext())
}
