/*
 * Binds TypologyContentRepository to a TypologySearchRepository that queries a SearchApi resolved
 * under the QUB_SEARCH_RETROFIT qualifier.
 */
package app.di5

import repository.TypologySearchRepository
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.SearchApi
import app.typology.TypologyContentRepository

internal object TypologyRepositoryDefinition : Function2<Scope, ParametersHolder, TypologyContentRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TypologyContentRepository {
        // The lookup is qualified, so the SearchApi must be registered under that exact name.
        return TypologySearchRepository(
            api = scope.get(
                SearchApi::class,
                named("QUB_SEARCH_RETROFIT"),
                null
            )
        )
    }
}
