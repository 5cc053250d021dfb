package app.di5

import app.user.UpdateAndSaveUserRegionUseCase
import parameters.a_2
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import region.UserRegionUpdater

/**
 * Takes the same two dependencies as AuthServiceFactory, including the
 * QUB_CONNECT_AUTH_SERVICE-qualified session API.
 */
internal object UserRegionUpdaterFactory : Function2<Scope, a_2, UserRegionUpdater> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = UpdateAndSaveUserRegionUseCase(
        userRegionSaver = s.get(),
        sessionApi = s.get(named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
