/*
 * Builds the Retrofit interface for account profiles: a RetrofitProvider is assembled from scope
 * dependencies, then createRetrofit uses the profileDetail config section's URL as base and adds
 * its key as a header. A second definition wraps the dependency registered as
 * PROFILE_DETAIL_RETROFIT in an AccountProfilesProvider.
 */
package app.di5

import app.config.ConfigProvider
import app.network3.RetrofitProvider
import app.user.api.AccountProfileApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import user.provider.AccountProfilesProvider
import user.provider.UserListApi

/**
 * AccountProfileApi on the profile service (config section profileDetail: its URL as base, its key
 * as x-api-key), with the same provider arguments as ApiRetrofitFactory.
 */
internal object AccountProfileApiDefinition : Function2<Scope, ParametersHolder, AccountProfileApi> {
    override fun invoke(s: Scope, p: ParametersHolder): AccountProfileApi {
        // Read once per creation; the interceptor lambda captures this object, so the URL and key
        // stay those of the config when the API was built.
        val profileDetail = s.get<ConfigProvider>().profileDetail
        // The named gets require matching qualifiers. The header call sets x-api-key on every
        // request through this client, replacing any value already present under that name.
        return RetrofitProvider(
            context = s.androidContext(),
            connectivityManager = s.get(),
            configService = s.get(),
            authenticator = s.get(),
            tokenInterceptor = s.get(named("TOKEN_INTERCEPTOR")),
            apiKeyInterceptor = s.get(named("APIKEY_INTERCEPTOR")),
            moshiBuilder = s.get(named("QUB_NETWORK_MOSHI")),
            userAgentBuilder = s.get(),
            connectivityChecker = s.get(),
            platformHeaderName = s.get(named("PLATFORM_HEADER_NAME")),
        ).createRetrofit(
            baseUrl = profileDetail.url,
            cdsHeaderInterceptor = { chain ->
                chain.proceed(chain.request().newBuilder().header("x-api-key", profileDetail.apiKey).build())
            },
        ).create(AccountProfileApi::class.java)
    }
}

/** The account profile list of [UserListApi], from the PROFILE_DETAIL_RETROFIT client. */
internal val UserListApiDefinition: Function2<Scope, ParametersHolder, UserListApi> =
    { s: Scope, _: ParametersHolder -> AccountProfilesProvider(s.get(named("PROFILE_DETAIL_RETROFIT"))) }
