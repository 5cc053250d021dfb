package app.di

import app.content.mapper.MultiContentStateMapper
import app.network.api.ContentListApi
import app.videoplayer.EmptyVideoPagingSource
import parameters.a_2
import org.koin.core.scope.Scope

internal object FactoryWithTwoDeps : Function2<Scope, a_2, EmptyVideoPagingSource> {
    /**
     * Needs the list API and mapper only; the same pair builds VideoStreamPagingSource.
     */
    override fun invoke(scope: Scope, parameters: a_2): EmptyVideoPagingSource = EmptyVideoPagingSource(
        contentListApi = scope.get<ContentListApi>(null, null),
        multiContentStateMapper = scope.get<MultiContentStateMapper>(null, null)
    )
}
