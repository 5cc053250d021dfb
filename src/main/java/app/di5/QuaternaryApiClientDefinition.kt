/*
 * Builds the PfuApiService Retrofit service through RetrofitProvider and createStoreRetrofit. It
 * resolves the same networking dependencies as the other API client definitions but takes the
 * ACCOUNT_PROFILE_ID_INTERCEPTOR instead of the API key one. SecondaryApiClientDefinition uses
 * identical inputs and the same store Retrofit, and differs only in the interface handed to
 * create.
 */
package app.di5

import android.content.Context
import android.net.ConnectivityManager
import app.config.ConfigProvider
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import app.network3.RetrofitProvider
import app.pfu.PfuApiService
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object QuaternaryApiClientDefinition : Function2<Scope, DefinitionParameters, PfuApiService> {
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): PfuApiService {
        val androidContext: Context = _scope.androidContext()
        val connectivityManager: ConnectivityManager = _scope.get()
        val configService: ConfigProvider = _scope.get()
        val authenticator: Authenticator = _scope.get()
        val tokenInterceptor: Interceptor =
            _scope.get(named("TOKEN_INTERCEPTOR"))
        // This must stay a named argument. Passed positionally, it would take the sixth slot,
        // which PrimaryApiClientDefinition fills with the API key interceptor.
        val accountProfileInterceptor: Interceptor =
            _scope.get(named("ACCOUNT_PROFILE_ID_INTERCEPTOR"))
        val moshiBuilder: MoshiBuilder =
            _scope.get(named("QUB_NETWORK_MOSHI"))
        val userAgentBuilder: UserAgentBuilder = _scope.get()
        val connectivityChecker: ConnectivityChecker = _scope.get()
        // A plain String is resolved here, so the container must hold a String under exactly this
        // qualifier name.
        val platformHeaderName: String =
            _scope.get(named("PLATFORM_HEADER_NAME"))

        // The API key interceptor keeps its default value here.
        return RetrofitProvider(
            androidContext,
            connectivityManager,
            configService,
            authenticator,
            tokenInterceptor,
            accountProfileInterceptor = accountProfileInterceptor,
            moshiBuilder = moshiBuilder,
            userAgentBuilder = userAgentBuilder,
            connectivityChecker = connectivityChecker,
            platformHeaderName = platformHeaderName
        )
            .createStoreRetrofit()
            .create(PfuApiService::class.java)
    }
}
