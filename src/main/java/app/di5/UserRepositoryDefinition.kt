/*
 * Provides RecommendationRepository as a RecommendationsByTypeRepository, built on the
 * RecommendationTypeRepository resolved by type from the scope.
 */
package app.di5

import app.recommendations.RecommendationRepository
import app.recommendations.RecommendationTypeRepository
import app.recommendations.impl.RecommendationsByTypeRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object UserRepositoryDefinition : Function2<Scope, DefinitionParameters, RecommendationRepository> {
    /**
     * This parallels RemoteDataSourceDefinition, which builds the Recommendations binding from a
     * ProviderContract instead.
     */
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): RecommendationRepository = RecommendationsByTypeRepository(
        recommendationsByTypeProvider = _scope.get<RecommendationTypeRepository>()
    )
}
