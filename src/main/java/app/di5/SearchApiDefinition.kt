/*
 * Creates the SearchApi Retrofit interface for Koin. A RetrofitProvider gets these from the scope:
 * the context, connectivity objects, config, authenticator, token and account profile
 * interceptors, the QUB_SEARCH_MOSHI builder and the platform header name. createTvRetrofit then
 * yields the Retrofit instance whose create call implements SearchApi.
 */
package app.di5

import android.net.ConnectivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.ConfigProvider
import app.network3.RetrofitProvider
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import search.SearchApi

internal object SearchApiDefinition : Function2<Scope, ParametersHolder, SearchApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchApi {
        // Compared with ApiServiceDefinition, the API key interceptor is left out. Compared with
        // ChannelScheduleApiDefinition, the account profile interceptor is added. Any argument
        // left out falls back to RetrofitProvider's default value.
        return RetrofitProvider(
            context = scope.androidContext(),
            connectivityManager = scope.get(ConnectivityManager::class, null, null),
            configService = scope.get(ConfigProvider::class, null, null),
            authenticator = scope.get(Authenticator::class, null, null),
            tokenInterceptor = scope.get(Interceptor::class, named("TOKEN_INTERCEPTOR"), null),
            accountProfileInterceptor = scope.get(Interceptor::class, named("ACCOUNT_PROFILE_ID_INTERCEPTOR"), null),
            moshiBuilder = scope.get(MoshiBuilder::class, named("QUB_SEARCH_MOSHI"), null),
            userAgentBuilder = scope.get(UserAgentBuilder::class, null, null),
            connectivityChecker = scope.get(ConnectivityChecker::class, null, null),
            platformHeaderName = scope.get(
                String::class,
                named("PLATFORM_HEADER_NAME"),
                null
            )
        ).createTvRetrofit().create(SearchApi::class.java)
    }
}
