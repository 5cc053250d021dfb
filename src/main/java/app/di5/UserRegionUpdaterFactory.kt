/*
 * Provides UserRegionUpdater as an UpdateAndSaveUserRegionUseCase; it takes the same two
 * dependencies as AuthServiceFactory, including the authentication service named
 * QUB_CONNECT_AUTH_SERVICE.
 */
package app.di5

import app.user.UpdateAndSaveUserRegionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import region.UserRegionUpdater

internal object UserRegionUpdaterFactory : Function2<Scope, ParametersHolder, UserRegionUpdater> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = UpdateAndSaveUserRegionUseCase(
        userPreferencesProvider = s.get(),
        authenticationService = s.get(named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
