/*
 * Koin definition that builds a RetrofitProvider from the Android context and scope-resolved
 * dependencies. It then returns a ProgressionApi implementation that Retrofit generates from the
 * instance made by createPlaybackRetrofitNoTimeout.
 */
package app.di5

import app.network3.RetrofitProvider
import app.progression.api.ProgressionApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * scope.androidContext() throws if Koin was started without an Android context. Positional
 * arguments fill the first six parameters and the rest are passed by name. Every invoke creates a
 * new RetrofitProvider and Retrofit instance before the API proxy is made.
 */
internal object NetworkClientSingleton : Function2<Scope, DefinitionParameters, ProgressionApi> {
    // The seventh constructor parameter keeps its default value.
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = RetrofitProvider(
            scope.androidContext(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("TOKEN_INTERCEPTOR")),
            scope.get(named("APIKEY_INTERCEPTOR")),
            moshiBuilder = scope.get(named("SIMPLE_MOSHI")),
            userAgentBuilder = scope.get(),
            connectivityChecker = scope.get(),
            platformHeaderName = scope.get(named("PLATFORM_HEADER_NAME"))
    ).createPlaybackRetrofitNoTimeout().create(ProgressionApi::class.java)
}
