package app.di5

import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The network services of this package: the interceptors and one Retrofit client per back end,
 * each bound under the qualifier its consumers ask for (see `app/network3/RetrofitProvider.kt`).
 * Used as the declaration of [AppModule.module].
 */
class ServiceModule private constructor() : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single(named("TOKEN_INTERCEPTOR"), definition = AuthInterceptorDefinition)
            single(named("APIKEY_INTERCEPTOR"), definition = InterceptorFactory)
            single(named("ACCOUNT_PROFILE_ID_INTERCEPTOR"), definition = InterceptorDefinition)
            single(definition = ClockSingleton)
            // qubMobile
            single(named("QUB_MOBILE_RETROFIT_V2"), definition = QuaternaryApiClientDefinition)
            // qubCDS
            single(named("QUB_CDS_RETROFIT"), definition = SecondaryApiServiceDefinition)
            single(definition = ChannelScheduleApiDefinition)
            // qubSearch
            single(definition = SearchApiDefinition)
            // qubApi: progression, with the normal and the 2-second playback client
            single(named("QUB_PROGRESS_RETROFIT"), definition = NetworkClientSingleton)
            single(named("QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT"), definition = PrimaryApiServiceDefinition)
            // user / userPreferences
            single(named("USER_RETROFIT"), definition = NetworkClientFactory)
            single(named("USER_PREFERENCES_RETROFIT"), definition = ApiRetrofitFactory)
            // realEstate
            single(definition = ApiClientDefinition)
            single(definition = RealEstateRetrofitSingleton)
        }
    }

    companion object {
        @JvmField
        val instance = ServiceModule()
    }
}
