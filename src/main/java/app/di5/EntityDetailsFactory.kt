package app.di5

import app.entitydetails.EntityDetailsRepository
import app.network.api.EntityDetailsApi
import parameters.a_2
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * sessionApi uses the QUB_CONNECT_AUTH_SERVICE qualifier; entityDetailsApi is resolved
 * unqualified, by its parameter type.
 */
internal object EntityDetailsFactory : Function2<Scope, a_2, EntityDetailsApi> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = EntityDetailsRepository(
        entityDetailsApi = s.get(),
        sessionApi = s.get(named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
