/*
 * Koin definition that wraps the scope's MobileOperatorApi in a CarrierLookup and returns it as a
 * CarrierApi.
 */
package app.di5

import carrier.CarrierLookup
import org.koin.core.parameter.ParametersHolder
import app.library.MobileOperatorApi
import org.koin.core.scope.Scope
import app.network.api.CarrierApi

val ProfileDefinition: Function2<Scope, ParametersHolder, CarrierApi> = { scope, _ ->
    val mobileOperatorApi = scope.get<MobileOperatorApi>()
    CarrierLookup(mobileOperatorApi)
}
