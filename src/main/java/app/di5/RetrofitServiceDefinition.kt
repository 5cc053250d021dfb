/*
 * Supplies MobileOperatorApi as a UserProvider that combines the MobileNetworkApi named
 * USER_RETROFIT with the SessionApi named QUB_CONNECT_AUTH_SERVICE.
 */
package app.di5

import app.library.MobileOperatorApi
import app.session.SessionApi
import app.user.api.MobileNetworkApi
import user.provider.UserProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RetrofitServiceDefinition : Function2<Scope, DefinitionParameters, MobileOperatorApi> {
    /**
     * ConnectAuthServiceDefinition requests the same SessionApi qualifier, so both resolve the
     * binding registered under that name.
     */
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): MobileOperatorApi = UserProvider(
        userService = _scope.get<MobileNetworkApi>(named("USER_RETROFIT")),
        authenticationService = _scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))
    )
}
