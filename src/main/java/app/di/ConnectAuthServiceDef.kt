/*
 * Koin definition that assembles the connect session from the app config: it creates the OAuth
 * service, wraps it in an AuthenticationApi on its own HTTP client, and hands that to
 * ConnectAuthenticationService together with the stored preferences and a Moshi instance.
 */
package app.di

import app.auth.AuthenticationApi
import app.auth.ConnectAuthenticationService
import app.auth.OAuthServiceBuilder
import app.config.ConfigProvider
import app.logging.Logger
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import app.prefs.PreferenceStore
import app.session.SessionApi
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds the session registered under "QUB_CONNECT_AUTH_SERVICE": the ScribeJava OAuth 2 service
 * of the connect config, its [AuthenticationApi] and the [ConnectAuthenticationService] on top.
 * Nothing here touches the network; the first calls happen when the session is used.
 */
internal object ConnectAuthServiceDef : (Scope, ParametersHolder) -> SessionApi {
    /**
     * Each call creates a new OAuth service, OkHttpClient and session.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionApi {
        val configProvider = scope.get<ConfigProvider>()
        val userAgentBuilder = scope.get<UserAgentBuilder>()
        val logger = scope.get<Logger>()
        // The client id, secret, callback and guest client id used below are all read from this
        // value.
        val connect = configProvider.appVersion
        // The id_token that storeToken reads is only issued for the OpenID scope.
        val oAuthService = OAuthServiceBuilder(connect, userAgentBuilder).createService(
            connect.clientId,
            connect.clientSecret,
            connect.callback,
            "openid",
            "code",
            null,
            null,
            null,
            null
        )
        // A plain client: the token calls must not go through the authenticator that refreshes
        // this very session.
        val authenticationApi = AuthenticationApi(configProvider, OkHttpClient(), logger, oAuthService, userAgentBuilder)
        // The Moshi instance is built on each call from the builder registered as
        // "QUB_NETWORK_MOSHI", and token work runs on the IO dispatcher.
        return ConnectAuthenticationService(
            authenticationApi = authenticationApi,
            propertiesService = scope.get<PreferenceStore>(),
            moshi = scope.get<MoshiBuilder>(named("QUB_NETWORK_MOSHI")).build(),
            loggerService = logger,
            dispatcher = Dispatchers.IO,
            // Guest tokens can only be fetched when the config names a guest client.
            guestModeEnabled = connect.guestClientId.isNotBlank()
        )
    }
}
