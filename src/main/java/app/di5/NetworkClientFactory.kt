/*
 * Supplies MobileNetworkApi by building a RetrofitProvider with the same ten dependencies as
 * ApiRetrofitFactory, but taking its subscription Retrofit instance instead of the watch one.
 */
package app.di5

import app.network3.RetrofitProvider
import app.user.api.MobileNetworkApi
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkClientFactory : Function2<Scope, ParametersHolder, MobileNetworkApi> {
    /**
     * Each call constructs its own provider; the qualifiers for the token and API key
     * interceptors, the Moshi builder and the platform header name must match their declarations.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = RetrofitProvider(
        context = s.androidContext(),
        connectivityManager = s.get(),
        configService = s.get(),
        authenticator = s.get(),
        tokenInterceptor = s.get(named("TOKEN_INTERCEPTOR")),
        apiKeyInterceptor = s.get(named("APIKEY_INTERCEPTOR")),
        moshiBuilder = s.get(named("QUB_NETWORK_MOSHI")),
        userAgentBuilder = s.get(),
        connectivityChecker = s.get(),
        platformHeaderName = s.get(named("PLATFORM_HEADER_NAME")),
    ).createSubscriptionRetrofit().create(MobileNetworkApi::class.java)
}
