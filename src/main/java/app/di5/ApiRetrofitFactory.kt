/*
 * Supplies RegionApi by building a RetrofitProvider from scope dependencies, asking it for the
 * watch Retrofit instance and letting Retrofit generate the interface implementation.
 */
package app.di5

import app.network3.RetrofitProvider
import app.user.api.RegionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ApiRetrofitFactory : Function2<Scope, ParametersHolder, RegionApi> {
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
    ).createWatchRetrofit().create(RegionApi::class.java)
}
