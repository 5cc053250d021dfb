package app.di

import app.network.api.ContentListApi
import app.content.mapper.MultiContentStateMapper
import n10.Scope
import app.channel.ChannelDetailsPagingSource

private object AccountFactoryDef : (Scope, k10.a_2) -> ChannelDetailsPagingSource {
    override fun invoke(scope: Scope, parameters: k10.a_2): ChannelDetailsPagingSource {
        // Channel paging needs only the content list API and the multi-content state mapper.
        return ChannelDetailsPagingSource(
            scope.get<ContentListApi>(),
            scope.get<MultiContentStateMapper>()
        )
    }
}
