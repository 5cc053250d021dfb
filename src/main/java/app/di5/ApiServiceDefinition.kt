package app.di5

import android.net.ConnectivityManager
import api.ApiService
import app.config.ConfigProvider
import app.network3.RetrofitProvider
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor

internal object ApiServiceDefinition : Function2<n10.a_2, k10.a_2, ApiService> {
    /**
     * All three Interceptor requests share one type and differ only in the string passed to
     * l10.b_2.b, so those strings must stay distinct.
     */
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): ApiService {
        // Same RetrofitProvider setup as SearchApiDefinition, but this one adds apiKeyInterceptor,
        // takes the SIMPLE_MOSHI builder and builds with createSearchRetrofit.
        return RetrofitProvider(
            context = x00.b_2.b(scope),
            connectivityManager = scope.c(ConnectivityManager::class, null, null),
            configService = scope.c(ConfigProvider::class, null, null),
            authenticator = scope.c(Authenticator::class, null, null),
            tokenInterceptor = scope.c(Interceptor::class, l10.b_2.b("TOKEN_INTERCEPTOR"), null),
            apiKeyInterceptor = scope.c(Interceptor::class, l10.b_2.b("APIKEY_INTERCEPTOR"), null),
            accountProfileIdInterceptor = scope.c(Interceptor::class, l10.b_2.b("ACCOUNT_PROFILE_ID_INTERCEPTOR"), null),
            moshiBuilder = scope.c(MoshiBuilder::class, l10.b_2.b("SIMPLE_MOSHI"), null),
            userAgentBuilder = scope.c(UserAgentBuilder::class, null, null),
            connectivityChecker = scope.c(ConnectivityChecker::class, null, null),
            platformHeaderName = scope.c(
                String::class,
                l10.b_2.b("PLATFORM_HEADER_NAME"),
                null
            )
        ).createSearchRetrofit().create(ApiService::class.java)
    }
}
