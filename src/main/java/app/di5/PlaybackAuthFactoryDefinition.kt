/*
 * Koin definition building a CurrentEntityRepository as app.network.api.ProgressionApi from one
 * type-resolved dependency; this is not the app.progression.api type that NetworkClientSingleton
 * returns.
 */
package app.di5

import app.network.api.ProgressionApi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import progression.CurrentEntityRepository

internal object PlaybackAuthFactoryDefinition : Function2<Scope, DefinitionParameters, ProgressionApi> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = CurrentEntityRepository(scope.get())
}
