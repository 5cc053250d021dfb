/*
 * Builds the UniversalSearchUseCase from a search source, content source, screen repository,
 * analytics event service and factory, all taken from the Koin scope.
 */
package app.di3

import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import search.UniversalSearchUseCase

internal class UniversalSearchUseCaseDefinition : (Scope, ParametersHolder) -> UniversalSearchUseCase {

    /**
     * searchSource and eventService need the QUB_UNIVERSAL_SEARCH_USECASE and
     * ANALYTICS_EVENT_SERVICE qualifiers. The remaining three arguments resolve by parameter type.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): UniversalSearchUseCase =
        UniversalSearchUseCase(
            searchSource = scope.get(qualifier = named("QUB_UNIVERSAL_SEARCH_USECASE")),
            contentSource = scope.get(),
            screenRepository = scope.get(),
            eventService = scope.get(named("ANALYTICS_EVENT_SERVICE")),
            factory = scope.get(),
        )


    companion object {
        val instance = UniversalSearchUseCaseDefinition()
    }
}
