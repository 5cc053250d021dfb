/*
 * Exposes RegionPreferencesSync as a PreferencesAuthSync that combines the user preferences
 * provider with the authentication service bound under the QUB_CONNECT_AUTH_SERVICE qualifier.
 */
package app.di5

import app.user.PreferencesAuthSync
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import region.RegionPreferencesSync

internal object AuthServiceFactory : Function2<Scope, ParametersHolder, RegionPreferencesSync> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = PreferencesAuthSync(
        userPreferencesProvider = s.get(),
        authenticationService = s.get(named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
