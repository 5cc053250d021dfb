/*
 * Assembles a ContentMappers bundle from four mappers resolved out of the Koin scope.
 */
package app.di3

import app.content.mapper.ContentListItemMapper

import mapper.ContentMappers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlaybackServicesFactory : (Scope, ParametersHolder) -> ContentMappers {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): ContentMappers {
        // contentListItemMapper and podcastItemMapper are both requested as ContentListItemMapper,
        // so both come from that one registered definition. The other two resolve by parameter
        // type.
        return ContentMappers(
            contentMapper = scope.get(),
            contentListItemMapper = scope.get<ContentListItemMapper>(),
            tabletAwareMapper = scope.get(),
            podcastItemMapper = scope.get<ContentListItemMapper>()
        )
    }

    companion object {
        val instance = PlaybackServicesFactory()
    }
}
