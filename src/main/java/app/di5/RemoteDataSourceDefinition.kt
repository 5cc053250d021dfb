/*
 * Binds Recommendations to a RecommendationsRepository constructed around the ProviderContract
 * resolved by type from the scope and passed as recommendationsProvider.
 */
package app.di5

import app.recommendations.ProviderContract
import app.recommendations.Recommendations
import app.recommendations.impl.RecommendationsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object RemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, Recommendations> {
    /**
     * UserRepositoryDefinition builds the by-type counterpart from RecommendationTypeRepository.
     */
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): Recommendations = RecommendationsRepository(
        recommendationsProvider = _scope.get<ProviderContract>()
    )
}
