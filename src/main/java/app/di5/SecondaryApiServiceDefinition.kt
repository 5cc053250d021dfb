/*
 * Koin definition that builds the Retrofit-backed ContentEntityApi. It gathers the same context,
 * connectivity, config, authenticator, user agent, connectivity checker and platform header
 * dependencies as the ProgressionApi definition. It swaps the API key interceptor for an account
 * profile ID interceptor and uses the QUB_CDS_NETWORK_MOSHI builder. It then calls
 * createDefaultRetrofit instead of createPlaybackRetrofit.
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
import remote.api.ContentEntityApi

/**
 * The API key interceptor is omitted here, so RetrofitProvider falls back to its default for it.
 * Every named lookup, including the String platform header name, must have a binding under that
 * exact qualifier.
 */
val SecondaryApiServiceDefinition: Function2<Scope, ParametersHolder, ContentEntityApi> =
    { scope: Scope, p2: ParametersHolder ->
        val context = scope.androidContext()
        val connectivityManager = scope.get<ConnectivityManager>()
        val configService = scope.get<ConfigProvider>()
        val tokenAuthenticator = scope.get<Authenticator>()
        val tokenInterceptor: Interceptor = scope.get(named("TOKEN_INTERCEPTOR"))
        val accountProfileInterceptor: Interceptor = scope.get(named("ACCOUNT_PROFILE_ID_INTERCEPTOR"))
        val loggingEventBuilder = scope.get<MoshiBuilder>(named("QUB_CDS_NETWORK_MOSHI"))
        val userAgentBuilder = scope.get<UserAgentBuilder>()
        val connectivityChecker = scope.get<ConnectivityChecker>()
        val platformName: String = scope.get(named("PLATFORM_HEADER_NAME"))
        RetrofitProvider(
            context,
            connectivityManager,
            configService,
            tokenAuthenticator,
            tokenInterceptor = tokenInterceptor,
            accountProfileInterceptor = accountProfileInterceptor,
            moshiBuilder = loggingEventBuilder,
            userAgentBuilder = userAgentBuilder,
            connectivityChecker = connectivityChecker,
            platformHeaderName = platformName
        ).createDefaultRetrofit().create(ContentEntityApi::class.java)
    }
