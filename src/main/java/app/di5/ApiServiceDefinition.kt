/*
 * Creates the ApiService Retrofit interface for Koin. RetrofitProvider gets these from the scope:
 * the Android context, connectivity objects, config, authenticator, three named interceptors, the
 * SIMPLE_MOSHI builder and the platform header name. createSearchRetrofit then yields a Retrofit
 * instance, and its create call produces the service implementation. No parameters are read.
 */
package app.di5

import android.net.ConnectivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import api.ApiService
import app.config.ConfigProvider
import app.network3.RetrofitProvider
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor

internal object ApiServiceDefinition : Function2<Scope, ParametersHolder, ApiService> {
    /**
     * All three Interceptor requests share one type and differ only in the string passed to
     * named, so those strings must stay distinct.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiService {
        // Unlike the channel schedule and search definitions, this one also supplies the API key
        // interceptor and pairs SIMPLE_MOSHI with createSearchRetrofit. A fresh RetrofitProvider
        // is built each time Koin runs this definition.
        return RetrofitProvider(
            context = scope.androidContext(),
            connectivityManager = scope.get(ConnectivityManager::class, null, null),
            configService = scope.get(ConfigProvider::class, null, null),
            authenticator = scope.get(Authenticator::class, null, null),
            tokenInterceptor = scope.get(Interceptor::class, named("TOKEN_INTERCEPTOR"), null),
            apiKeyInterceptor = scope.get(Interceptor::class, named("APIKEY_INTERCEPTOR"), null),
            accountProfileInterceptor = scope.get(Interceptor::class, named("ACCOUNT_PROFILE_ID_INTERCEPTOR"), null),
            moshiBuilder = scope.get(MoshiBuilder::class, named("SIMPLE_MOSHI"), null),
            userAgentBuilder = scope.get(UserAgentBuilder::class, null, null),
            connectivityChecker = scope.get(ConnectivityChecker::class, null, null),
            platformHeaderName = scope.get(
                String::class,
                named("PLATFORM_HEADER_NAME"),
                null
            )
        ).createSearchRetrofit().create(ApiService::class.java)
    }
}
