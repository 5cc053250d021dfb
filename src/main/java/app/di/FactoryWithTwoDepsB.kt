package app.di

import app.content.mapper.MultiContentStateMapper
import app.network.api.ContentListApi
import app.summary.color.VideoStreamPagingSource
import parameters.a_2
import org.koin.core.scope.Scope

internal object FactoryWithTwoDepsB : Function2<Scope, a_2, VideoStreamPagingSource> {
    /**
     * Same two dependencies as EmptyVideoPagingSource; each call builds a separate paging source.
     */
    override fun invoke(scope: Scope, parameters: a_2): VideoStreamPagingSource = VideoStreamPagingSource(
        contentListApi = scope.get<ContentListApi>(null, null),
        multiContentStateMapper = scope.get<MultiContentStateMapper>(null, null)
    )
}
