/*
 * Declares a single suspend check that takes three operator code strings and reports a Boolean
 * result.
 */
package app.library

import com.sydarix.qub.common.CommonResult

interface MobileOperatorApi {
    suspend fun checkMobileOperator(
        mcc:String,
        mnc: String,
        mnn:String
    ): CommonResult<Boolean>
}
