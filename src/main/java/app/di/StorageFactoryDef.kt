package app.di

import app.ixtevia.IxteViaPagingSource
import app.network.api.ContentListApi
import app.content.mapper.MultiContentStateMapper
import n10.Scope

private object StorageFactoryDef : (Scope, k10.a_2) -> IxteViaPagingSource {
    override fun invoke(scope: Scope, parameters: k10.a_2): IxteViaPagingSource {
        // Media parent paging needs only the content list API and the multi-content state mapper.
        return IxteViaPagingSource(
            scope.get<ContentListApi>(),
            scope.get<MultiContentStateMapper>()
        )
    }
}
