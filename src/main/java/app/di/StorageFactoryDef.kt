/*
 * Koin definition that builds an IxteViaPagingSource from the scope's ContentListApi and
 * MultiContentStateMapper; the TelraFenViewModel and VideoParentViewModel definitions both request
 * this type.
 */
package app.di

import app.ixtevia.IxteViaPagingSource
import org.koin.core.parameter.ParametersHolder
import app.network.api.ContentListApi
import app.content.mapper.MultiContentStateMapper
import org.koin.core.scope.Scope

internal object StorageFactoryDef : (Scope, ParametersHolder) -> IxteViaPagingSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IxteViaPagingSource {
        return IxteViaPagingSource(
            scope.get<ContentListApi>(),
            scope.get<MultiContentStateMapper>()
        )
    }
}
