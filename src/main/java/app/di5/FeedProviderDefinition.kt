/*
 * Binds FeedRepository to a FeedProvider over the PfuApiService resolved under the qualifier that
 * every PfuApiService lookup in this package uses. All these repositories therefore resolve
 * through the same binding.
 */
package app.di5

import app.home.browse.FeedRepository
import app.pfu.PfuApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import provider.FeedProvider

internal object FeedProviderDefinition : Function2<Scope, ParametersHolder, FeedRepository> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FeedRepository {
        val element = scope.get<PfuApiService>(named("QUB_MOBILE_RETROFIT_V2"), null)
        return FeedProvider(element)
    }
}
