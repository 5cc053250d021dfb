package app.di5

import android.net.ConnectivityManager
import app.config.ConfigProvider
import app.network3.RetrofitProvider
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import remote.api.ChannelScheduleApi

internal object ChannelScheduleApiDefinition : Function2<n10.a_2, k10.a_2, ChannelScheduleApi> {
    /**
     * ChannelScheduleDefinition requests the ChannelScheduleApi type returned here without any
     * string.
     */
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): ChannelScheduleApi {
        // Passes only the token interceptor, with neither apiKey nor accountProfileId, and uses
        // createDefaultRetrofit with its own channel schedule Moshi builder.
        return RetrofitProvider(
            context = x00.b_2.b(scope),
            connectivityManager = scope.c(ConnectivityManager::class, null, null),
            configService = scope.c(ConfigProvider::class, null, null),
            authenticator = scope.c(Authenticator::class, null, null),
            tokenInterceptor = scope.c(Interceptor::class, l10.b_2.b("TOKEN_INTERCEPTOR"), null),
            moshiBuilder = scope.c(MoshiBuilder::class, l10.b_2.b("QUB_NETWORK_CHANNEL_SCHEDULE_MOSHI"), null),
            userAgentBuilder = scope.c(UserAgentBuilder::class, null, null),
            connectivityChecker = scope.c(ConnectivityChecker::class, null, null),
            platformHeaderName = scope.c(
                String::class,
                l10.b_2.b("PLATFORM_HEADER_NAME"),
                null
            )
        ).createDefaultRetrofit().create(ChannelScheduleApi::class.java)
    }
}
