/*
 * Supplies Koin with a FeedPagingSource built from three unqualified lookups: a ContentListApi, a
 * HomeBrowseRepository and a MultiContentStateMapper.
 */
package app.di

import app.content.mapper.MultiContentStateMapper
import app.network.api.ContentListApi
import app.home.browse.HomeBrowseRepository
import feed.FeedPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithVendorDeps : Function2<Scope, ParametersHolder, FeedPagingSource> {
    /**
     * The HomeBrowseRepository is passed as browseStateService and the ContentListApi as
     * getEntityDetailsWithProgressionUseCase. Lookups run top to bottom, and the first missing one
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedPagingSource = FeedPagingSource(
            getEntityDetailsWithProgressionUseCase = scope.get<ContentListApi>(null, null),
            browseStateService = scope.get<HomeBrowseRepository>(null, null),
            multiContentStateMapper = scope.get<MultiContentStateMapper>(null, null)
        )
}
