/*
 * Assembles a MultiContentStateMapper from three mappers that the scope resolves by type: the
 * content, playback-content and see-all state mappers. The definition parameters are unused.
 */
package app.di3

import app.content.mapper.MultiContentStateMapper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object FactoryPlaybackBinding : Function2<Scope, DefinitionParameters, MultiContentStateMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MultiContentStateMapper = MultiContentStateMapper(
        contentStateMapper          = scope.get(),
        playbackContentStateMapper  = scope.get(),
        seeAllStateMapper           = scope.get()
    )
}
