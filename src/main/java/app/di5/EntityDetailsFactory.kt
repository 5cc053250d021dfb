/*
 * Provides EntityDetailsApi as an EntityDetailsRepository; its session dependency is the binding
 * named QUB_CONNECT_AUTH_SERVICE, the qualifier AuthServiceFactory and UserRegionUpdaterFactory
 * also resolve.
 */
package app.di5

import app.entitydetails.EntityDetailsRepository
import app.network.api.EntityDetailsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EntityDetailsFactory : Function2<Scope, ParametersHolder, EntityDetailsApi> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = EntityDetailsRepository(
        entityDetailsApi = s.get(),
        sessionApi = s.get(named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
