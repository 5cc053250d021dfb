/*
 * Answers whether a mobile carrier is supported by passing its three codes straight to
 * MobileOperatorApi and returning that result unchanged.
 */
package carrier

import app.library.MobileOperatorApi
import app.network.api.CarrierApi
import com.sydarix.qub.common.CommonResult

class CarrierLookup(private val userProvider: MobileOperatorApi) : CarrierApi {

    override suspend fun checkCarrierSupport(mcc: String, mnc: String, mnn: String): CommonResult<Boolean> {
        return userProvider.checkMobileOperator(mcc, mnc, mnn)
    }

}
