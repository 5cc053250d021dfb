/*
 * Koin definition returning a new ProfileDetailsGateway, typed as ProfileDetailsProvider, whose
 * single constructor argument Koin resolves by its parameter type.
 */
package app.di5

import app.user.ProfileDetailsGateway
import app.user.ProfileDetailsProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthApiFactoryDefinition : Function2<Scope, DefinitionParameters, ProfileDetailsProvider> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ProfileDetailsGateway(scope.get())
}
