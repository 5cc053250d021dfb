/*
 * Koin definition returning a ContentLookupRepository as ContentLookupApi. Its first two arguments
 * are resolved by type, and the third is the QUB_CONNECT_AUTH_SERVICE-qualified object, the same
 * qualifier ConnectAuthServiceFactory uses.
 */
package app.di5

import app.entitydetails.ContentLookupRepository
import app.network.api.ContentLookupApi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ConnectAuthServiceSingleton : Function2<Scope, DefinitionParameters, ContentLookupApi> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ContentLookupRepository(scope.get(), scope.get(), scope.get(named("QUB_CONNECT_AUTH_SERVICE")))
}
