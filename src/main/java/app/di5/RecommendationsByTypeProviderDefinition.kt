/*
 * Binds RecommendationTypeRepository to a RecommendationsByTypeProvider whose sole dependency is
 * the qualified PfuApiService. It reaches the same binding as the other page and recommendation
 * providers in this package.
 */
package app.di5

import app.pfu.PfuApiService
import app.recommendations.RecommendationTypeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import provider.RecommendationsByTypeProvider

internal object RecommendationsByTypeProviderDefinition : Function2<Scope, ParametersHolder, RecommendationTypeRepository> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RecommendationTypeRepository {
        val element = scope.get<PfuApiService>(named("QUB_MOBILE_RETROFIT_V2"), null)
        return RecommendationsByTypeProvider(element)
    }
}
