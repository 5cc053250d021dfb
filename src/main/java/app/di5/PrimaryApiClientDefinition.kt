/*
 * Builds the PrimaryApiClient Retrofit service. Networking dependencies come from the Koin scope
 * and go into a RetrofitProvider. createAuthRetrofit yields the Retrofit instance whose create
 * call generates the interface implementation. Unlike the other API client definitions here, it
 * fills the sixth constructor slot with the APIKEY_INTERCEPTOR and does not pass the account
 * profile interceptor.
 */
package app.di5

import android.content.Context
import android.net.ConnectivityManager
import app.config.ConfigProvider
import app.network.api.PrimaryApiClient
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import app.network3.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object PrimaryApiClientDefinition : Function2<Scope, DefinitionParameters, PrimaryApiClient> {
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): PrimaryApiClient {
        // Each lookup runs on every invocation of this definition, and any missing binding throws
        // before RetrofitProvider is built.
        val androidContext: Context = _scope.androidContext()
        val connectivityManager: ConnectivityManager = _scope.get()
        val configService: ConfigProvider = _scope.get()
        val authenticator: Authenticator = _scope.get()
        val tokenInterceptor: Interceptor =
            _scope.get(named("TOKEN_INTERCEPTOR"))
        // This is passed as the sixth positional argument, so order matters. Swapping it with
        // tokenInterceptor still compiles, since both are Interceptor, but wires them the wrong
        // way round.
        val apikeyInterceptor: Interceptor =
            _scope.get(named("APIKEY_INTERCEPTOR"))
        val moshiBuilder: MoshiBuilder =
            _scope.get(named("QUB_NETWORK_MOSHI"))
        val userAgentBuilder: UserAgentBuilder = _scope.get()
        val connectivityChecker: ConnectivityChecker = _scope.get()
        val platformHeaderName: String =
            _scope.get(named("PLATFORM_HEADER_NAME"))

        // The account profile interceptor keeps its default value here.
        return RetrofitProvider(
            androidContext,
            connectivityManager,
            configService,
            authenticator,
            tokenInterceptor,
            apikeyInterceptor,
            moshiBuilder = moshiBuilder,
            userAgentBuilder = userAgentBuilder,
            connectivityChecker = connectivityChecker,
            platformHeaderName = platformHeaderName
        )
            .createAuthRetrofit()
            .create(PrimaryApiClient::class.java)
    }
}
