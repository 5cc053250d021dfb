/*
 * Koin definition that builds a ChannelDetailsPagingSource from the scope's ContentListApi and
 * MultiContentStateMapper; the parameters holder is never read, so parameters passed by callers
 * have no effect.
 */
package app.di

import app.network.api.ContentListApi
import org.koin.core.parameter.ParametersHolder
import app.content.mapper.MultiContentStateMapper
import org.koin.core.scope.Scope
import app.channel.ChannelDetailsPagingSource

internal object AccountFactoryDef : (Scope, ParametersHolder) -> ChannelDetailsPagingSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelDetailsPagingSource {
        return ChannelDetailsPagingSource(
            scope.get<ContentListApi>(),
            scope.get<MultiContentStateMapper>()
        )
    }
}
