/*
 * Creates the ChannelScheduleApi Retrofit interface for Koin. A RetrofitProvider gets the context,
 * connectivity objects, config, authenticator, token interceptor, Moshi builder, user agent
 * builder and platform header name from the scope. createDefaultRetrofit then produces the
 * Retrofit instance that implements the interface.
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
import remote.api.ChannelScheduleApi

internal object ChannelScheduleApiDefinition : Function2<Scope, ParametersHolder, ChannelScheduleApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelScheduleApi {
        // Only the token interceptor is passed, with no API key or account profile interceptor.
        // The Moshi builder comes from QUB_NETWORK_CHANNEL_SCHEDULE_MOSHI instead of the
        // qualifiers the search and API service definitions use.
        return RetrofitProvider(
            context = scope.androidContext(),
            connectivityManager = scope.get(ConnectivityManager::class, null, null),
            configService = scope.get(ConfigProvider::class, null, null),
            authenticator = scope.get(Authenticator::class, null, null),
            tokenInterceptor = scope.get(Interceptor::class, named("TOKEN_INTERCEPTOR"), null),
            moshiBuilder = scope.get(MoshiBuilder::class, named("QUB_NETWORK_CHANNEL_SCHEDULE_MOSHI"), null),
            userAgentBuilder = scope.get(UserAgentBuilder::class, null, null),
            connectivityChecker = scope.get(ConnectivityChecker::class, null, null),
            platformHeaderName = scope.get(
                String::class,
                named("PLATFORM_HEADER_NAME"),
                null
            )
        ).createDefaultRetrofit().create(ChannelScheduleApi::class.java)
    }
}
