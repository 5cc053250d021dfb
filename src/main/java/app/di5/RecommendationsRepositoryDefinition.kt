/*
 * Binds ProviderContract to a RecommendationsRepository over the qualified PfuApiService.
 * RecommendationsByTypeProviderDefinition builds a different type from that same service.
 */
package app.di5

import app.pfu.PfuApiService
import app.recommendations.ProviderContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import provider.RecommendationsRepository

internal object RecommendationsRepositoryDefinition : Function2<Scope, ParametersHolder, ProviderContract> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ProviderContract {
        val element = scope.get<PfuApiService>(named("QUB_MOBILE_RETROFIT_V2"), null)
        return RecommendationsRepository(element)
    }
}
