/*
 * Koin definition building a GetEntityDetailsWithProgressionUseCase as ContentListApi from four
 * dependencies. The first, second and fourth are resolved by type, while the third is the object
 * registered under QUB_CONNECT_AUTH_SERVICE.
 */
package app.di5

import app.network.api.ContentListApi
import app.entitydetails.GetEntityDetailsWithProgressionUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ConnectAuthServiceFactory : Function2<Scope, DefinitionParameters, ContentListApi> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = GetEntityDetailsWithProgressionUseCase(scope.get(), scope.get(), scope.get(named("QUB_CONNECT_AUTH_SERVICE")), scope.get())
}
