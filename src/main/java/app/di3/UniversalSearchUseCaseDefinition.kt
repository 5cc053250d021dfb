package app.di3

import n10.Scope
import search.UniversalSearchUseCase

internal class UniversalSearchUseCaseDefinition : (Scope, k10.a_2) -> UniversalSearchUseCase {

    /**
     * The search source and event service are resolved by key. The content source, screen
     * repository and factory are resolved by type, so each needs its own binding.
     */
    override fun invoke(scope: Scope, definitionParameters: k10.a_2): UniversalSearchUseCase =
        UniversalSearchUseCase(
            searchSource = scope.get(qualifier = l10.b_2.b("QUB_UNIVERSAL_SEARCH_USECASE")),
            contentSource = scope.get(),
            screenRepository = scope.get(),
            eventService = scope.get(l10.b_2.b("ANALYTICS_EVENT_SERVICE")),
            factory = scope.get(),
        )


    companion object {
        val instance = UniversalSearchUseCaseDefinition()
    }
}
