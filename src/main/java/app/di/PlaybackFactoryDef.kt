/*
 * Koin definition that builds a HomeFeedPagingSource from five scope dependencies, ignoring the
 * parameters holder.
 */
package app.di

import app.network.api.ContentListApi
import org.koin.core.parameter.ParametersHolder
import app.network.api.ContentSelectionApi
import app.network.api.FeedApi
import app.content.mapper.MultiContentStateMapper
import org.koin.core.scope.Scope
import app.home3.HomeFeedPagingSource
import app.home.browse.HomeBrowseRepository

internal object PlaybackFactoryDef : (Scope, ParametersHolder) -> HomeFeedPagingSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeFeedPagingSource {
        // Dependencies are resolved in this order, then passed in constructor order
        val feedApi = scope.get<FeedApi>()
        // contentListApi is resolved second but passed first, ahead of feedApi; the constructor
        // call below, not this resolution order, decides which argument fills which parameter.
        val contentListApi = scope.get<ContentListApi>()
        val homeBrowseRepository = scope.get<HomeBrowseRepository>()
        val contentSelectionApi = scope.get<ContentSelectionApi>()
        val multiContentStateMapper = scope.get<MultiContentStateMapper>()
        // Each get throws if its type has no definition, so the source is built only when all five
        // exist.
        return HomeFeedPagingSource(
            contentListApi,
            feedApi,
            homeBrowseRepository,
            contentSelectionApi,
            multiContentStateMapper
        )
    }
}
