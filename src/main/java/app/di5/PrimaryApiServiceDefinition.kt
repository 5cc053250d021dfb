/*
 * Koin definition that builds the Retrofit-backed ProgressionApi. It collects the Android context,
 * connectivity manager, config, an authenticator, two named interceptors, a named Moshi builder,
 * the user agent builder, the connectivity checker and a platform header name. It passes them all
 * to RetrofitProvider, calls createPlaybackRetrofit, and creates the interface from the result.
 */
package app.di5

import android.net.ConnectivityManager
import org.koin.core.parameter.ParametersHolder
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import app.config.ConfigProvider
import app.network3.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.progression.api.ProgressionApi

/**
 * Each named lookup must match a registered qualifier. The API key interceptor is passed here but
 * the account profile interceptor is not, so that one takes RetrofitProvider's default. The Moshi
 * builder comes from SIMPLE_MOSHI.
 */
val PrimaryApiServiceDefinition: Function2<Scope, ParametersHolder, ProgressionApi> =
    { scope: Scope, p2: ParametersHolder ->
        val context = scope.androidContext()
        val connectivityManager = scope.get<ConnectivityManager>()
        val configService = scope.get<ConfigProvider>()
        val tokenAuthenticator = scope.get<Authenticator>()
        val tokenInterceptor: Interceptor = scope.get(named("TOKEN_INTERCEPTOR"))
        val apiKeyInterceptor: Interceptor = scope.get(named("APIKEY_INTERCEPTOR"))
        val loggingEventBuilder = scope.get<MoshiBuilder>(named("SIMPLE_MOSHI"))
        val userAgentBuilder = scope.get<UserAgentBuilder>()
        val connectivityChecker = scope.get<ConnectivityChecker>()
        val platformName: String = scope.get(named("PLATFORM_HEADER_NAME"))
        RetrofitProvider(
            context,
            connectivityManager,
            configService,
            tokenAuthenticator,
            tokenInterceptor = tokenInterceptor,
            apiKeyInterceptor = apiKeyInterceptor,
            moshiBuilder = loggingEventBuilder,
            userAgentBuilder = userAgentBuilder,
            connectivityChecker = connectivityChecker,
            platformHeaderName = platformName
        ).createPlaybackRetrofit().create(ProgressionApi::class.java)
    }
