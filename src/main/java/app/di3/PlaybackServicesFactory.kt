package app.di3

import mapper.ContentMappers
import n10.Scope

internal class PlaybackServicesFactory : (Scope, k10.a_2) -> ContentMappers {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): ContentMappers {
        // Groups the four mappers into one object. Each mapper is resolved by type, so all four
        // must be bound first.
        return ContentMappers(
            contentMapper = scope.get(),
            contentListItemMapper = scope.get(),
            tabletAwareMapper = scope.get(),
            podcastItemMapper = scope.get()
        )
    }

    companion object {
        val instance = PlaybackServicesFactory()
    }
}
