package app.di5

import carrier.CarrierLookup
import app.library.MobileOperatorApi
import org.koin.core.scope.Scope
import app.network.api.CarrierApi

/**
 * Instantiates CarrierLookup as CarrierApi from the unqualified MobileOperatorApi binding.
 */
val ProfileDefinition: Function2<Scope, k10.a_2, CarrierApi> = { scope, _ ->
    val mobileOperatorApi = scope.get<MobileOperatorApi>()
    CarrierLookup(mobileOperatorApi)
}
