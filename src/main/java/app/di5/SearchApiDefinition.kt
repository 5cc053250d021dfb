package app.di5

import android.net.ConnectivityManager
import app.config.ConfigProvider
import app.network3.RetrofitProvider
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import search.SearchApi

internal object SearchApiDefinition : Function2<n10.a_2, k10.a_2, SearchApi> {
    /**
     * A new RetrofitProvider is built on every call, and only the SearchApi proxy from
     * Retrofit.create is returned.
     */
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): SearchApi {
        // Unlike ApiServiceDefinition, this passes no apiKeyInterceptor, takes QUB_SEARCH_MOSHI
        // instead of SIMPLE_MOSHI and builds with createTvRetrofit.
        return RetrofitProvider(
            context = x00.b_2.b(scope),
            connectivityManager = scope.c(ConnectivityManager::class, null, null),
            configService = scope.c(ConfigProvider::class, null, null),
            authenticator = scope.c(Authenticator::class, null, null),
            tokenInterceptor = scope.c(Interceptor::class, l10.b_2.b("TOKEN_INTERCEPTOR"), null),
            accountProfileIdInterceptor = scope.c(Interceptor::class, l10.b_2.b("ACCOUNT_PROFILE_ID_INTERCEPTOR"), null),
            moshiBuilder = scope.c(MoshiBuilder::class, l10.b_2.b("QUB_SEARCH_MOSHI"), null),
            userAgentBuilder = scope.c(UserAgentBuilder::class, null, null),
            connectivityChecker = scope.c(ConnectivityChecker::class, null, null),
            platformHeaderName = scope.c(
                String::class,
                l10.b_2.b("PLATFORM_HEADER_NAME"),
                null
            )
        ).createTvRetrofit().create(SearchApi::class.java)
    }
}
