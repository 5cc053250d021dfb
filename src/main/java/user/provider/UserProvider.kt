/*
 * Reports mobile network codes to the backend for the current session user and wraps the outcome
 * in a CommonResult. checkMobileOperator runs on the IO dispatcher, turns any thrown Exception
 * into a failure and passes its arguments in order as mcc, mnc and mnn. update sends nothing for
 * guests or a missing uuid, and restores the session when the reply asks for it.
 */
package user.provider

import app.library.MobileOperatorApi
import app.session.SessionApi
import app.user.api.MobileNetworkApi
import com.sydarix.qub.api.user.model.MobileNetworkUpdateRequestDto
import com.sydarix.qub.common.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserProvider(
    private val userService: MobileNetworkApi,
    private val authenticationService: SessionApi,
) : MobileOperatorApi {

    private suspend fun refreshAccessToken(): CommonResult<Boolean> {
        authenticationService.restoreSession()
        return CommonResult.success(true)
    }

    private suspend fun update(
        mcc: String,
        mnc: String,
        mnn: String
    ): CommonResult<Boolean> =
        // No request is sent without a session uuid or when isGuest() holds
        authenticationService.getSession()?.uuid?.takeUnless {
            authenticationService.isGuest()
        }?.let { uuid ->
            userService.updateMobileNetwork(uuid, MobileNetworkUpdateRequestDto(mcc, mnc, mnn))
        }.let { rsp ->
            if (rsp != null && rsp.isSuccessful) {
                // The backend asks for a new access token
                if (rsp.body()?.returnMessage == "REFRESH_REQUIRED") {
                    // Gives success(true) unless restoreSession throws, since its outcome is not
                    // inspected.
                    refreshAccessToken()
                } else {
                    CommonResult.success(true)
                }
            } else {
                // Also reached with a null rsp when no request was sent, giving an Exception with
                // a null message.
                CommonResult.failure(Exception(rsp?.message()))
            }
        }

    override suspend fun checkMobileOperator(
        network: String,
        carrier: String,
        country: String
    ): CommonResult<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                update(network, carrier, country)
            } catch (e: Exception) {
                CommonResult.failure(e)
            }
        }

    companion object
}
