/*
 * A suspending check of whether the carrier given by mcc, mnc and mnn is supported.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult

interface CarrierApi {

    suspend fun checkCarrierSupport(
        mcc: String,
        mnc: String,
        mnn: String,
    ): CommonResult<Boolean>
}
