package app.di5

import repository.TypologySearchRepository
import search.SearchApi
import app.typology.TypologyContentRepository

internal object TypologyRepositoryDefinition : Function2<n10.a_2, k10.a_2, TypologyContentRepository> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): TypologyContentRepository {
        // The only dependency is the SearchApi requested with the QUB_SEARCH_RETROFIT string.
        return TypologySearchRepository(
            api = scope.c(
                SearchApi::class,
                l10.b_2.b("QUB_SEARCH_RETROFIT"),
                null
            )
        )
    }
}
