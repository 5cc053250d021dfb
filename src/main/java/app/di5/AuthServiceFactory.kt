package app.di5

import app.user.PreferencesAuthSync
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import region.UserRegionSyncer

/**
 * sessionApi is resolved by the QUB_CONNECT_AUTH_SERVICE qualifier, which must match the
 * registered name exactly.
 */
internal object AuthServiceFactory : Function2<Scope, ParametersHolder, UserRegionSyncer> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = PreferencesAuthSync(
        userRegionSaver = s.get(),
        sessionApi = s.get(named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
