package app.di

import app.network.api.ContentListApi
import app.network.api.ContentSelectionApi
import app.network.api.FeedApi
import app.content.mapper.MultiContentStateMapper
import n10.Scope
import app.home3.HomeFeedPagingSource
import app.home.browse.HomeBrowseRepository

/**
 * The parameters argument is never read; every dependency comes from the scope.
 */
private object PlaybackFactoryDef : (Scope, k10.a_2) -> HomeFeedPagingSource {
    override fun invoke(scope: Scope, parameters: k10.a_2): HomeFeedPagingSource {
        // Dependencies are resolved in this order, then passed in constructor order
        val feedApi = scope.get<FeedApi>()
        val contentListApi = scope.get<ContentListApi>()
        val homeBrowseRepository = scope.get<HomeBrowseRepository>()
        val contentSelectionApi = scope.get<ContentSelectionApi>()
        val multiContentStateMapper = scope.get<MultiContentStateMapper>()
        // contentListApi is passed first even though feedApi is looked up first. Argument order
        // follows the constructor, not the lookups.
        return HomeFeedPagingSource(
            contentListApi,
            feedApi,
            homeBrowseRepository,
            contentSelectionApi,
            multiContentStateMapper
        )
    }
}
