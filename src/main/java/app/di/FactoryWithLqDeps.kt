/*
 * Supplies Koin with a SearchSuggestionPagingSource assembled from three unqualified lookups: a
 * ContentListApi, a FamilyPageSource passed as searchpageSource, and a MultiContentStateMapper.
 */
package app.di

import app.content.mapper.MultiContentStateMapper
import app.network.api.ContentListApi
import app.search5.SearchSuggestionPagingSource
import app.search6.FamilyPageSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithLqDeps : Function2<Scope, ParametersHolder, SearchSuggestionPagingSource> {
    /**
     * Each call constructs a new source. A missing definition for any of the three types makes get
     * throw before the constructor runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchSuggestionPagingSource = SearchSuggestionPagingSource(
        contentListApi = scope.get<ContentListApi>(null, null),
        searchpageSource = scope.get<FamilyPageSource>(null, null),
        contentStateMapper = scope.get<MultiContentStateMapper>(null, null)
    )
}
