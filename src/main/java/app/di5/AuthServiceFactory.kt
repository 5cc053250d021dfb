package app.di5

import app.user.PreferencesAuthSync
import parameters.a_2
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import region.UserRegionSyncer

/**
 * sessionApi is resolved by the QUB_CONNECT_AUTH_SERVICE qualifier, which must match the
 * registered name exactly.
 */
internal object AuthServiceFactory : Function2<Scope, a_2, UserRegionSyncer> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = PreferencesAuthSync(
        userRegionSaver = s.get(),
        sessionApi = s.get(named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
