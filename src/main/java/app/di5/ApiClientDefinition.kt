/*
 * Builds the WidgetApi client by pulling every network collaborator out of the Koin scope and
 * handing them to a RetrofitProvider. Retrofit then generates the interface implementation from
 * the profile Retrofit instance. Every dependency is resolved eagerly on each invocation, so one
 * missing definition makes the whole factory throw before anything is built.
 */
package app.di5

import android.content.Context
import android.net.ConnectivityManager
import app.config.ConfigProvider
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import app.network3.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import widgetapi.WidgetApi

internal object ApiClientDefinition : Function2<Scope, ParametersHolder, WidgetApi> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): WidgetApi {
        val element: Context = scope.androidContext()
        val element2 = scope.get<ConnectivityManager>(null, null)
        val element3 = scope.get<ConfigProvider>(null, null)
        val element4 = scope.get<Authenticator>(null, null)
        // Both interceptors have the Interceptor type, so only their qualifiers tell them apart.
        // Dropping a qualifier would look up an unqualified Interceptor definition instead.
        val element5 = scope.get<Interceptor>(named("TOKEN_INTERCEPTOR"), null)
        val element6 = scope.get<Interceptor>(named("APIKEY_INTERCEPTOR"), null)
        val element7 = scope.get<MoshiBuilder>(named("SIMPLE_MOSHI"), null)
        val element8 = scope.get<UserAgentBuilder>(null, null)
        val element9 = scope.get<ConnectivityChecker>(null, null)
        // The header name is a plain String binding, so the qualifier is its only key.
        val element10 = scope.get<String>(named("PLATFORM_HEADER_NAME"), null)
        // createProfileRetrofit must run before create, because Retrofit.create builds the
        // WidgetApi proxy from that configured instance.
        return RetrofitProvider(
            context = element,
            connectivityManager = element2,
            configService = element3,
            authenticator = element4,
            tokenInterceptor = element5,
            apiKeyInterceptor = element6,
            moshiBuilder = element7,
            userAgentBuilder = element8,
            connectivityChecker = element9,
            platformHeaderName = element10
        ).createProfileRetrofit().create(WidgetApi::class.java)
    }
}
