/*
 * Exchanges an authorization code for a session, then checks carrier support for signed-in users
 * whose carrier codes are known, and reports completion through `loading`. `connect` launches a
 * coroutine on `viewModelScope` that calls `exchangeAuthCode` and logs any exception. It then runs
 * `postConnectionUseCase.execute` and afterwards either calls `updatePermissions` or sets
 * `loading` directly. Both branches end with `loading` set to true.
 */
package connect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.CarrierApi
import app.connection2.PostConnectionUseCase
import kotlinx.coroutines.launch
import app.logging.Logger
import app.session.SessionApi

class ConnectViewModel(
    private val authenticationService: SessionApi,
    private val loggerService: Logger,
    private val userUseCase: CarrierApi,
    private val postConnectionUseCase: PostConnectionUseCase
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    /**
     * Carrier-check errors are logged and swallowed here, so the caller's finally block can
     * continue after the check.
     */
    private suspend fun updatePermissions(
        mobileCountryCode: String,
        mobileNetworkCode: String,
        mobileNetworkName: String
    ) {
        try {
            userUseCase.checkCarrierSupport(
                mobileCountryCode,
                mobileNetworkCode,
                mobileNetworkName
            )
        } catch (e: Exception) {
            loggerService.error(e, "update permissions: ")
        } finally {
            // always report as completed after checking support regardless
            // of whether it succeeded or failed
            loading.value = true
        }
    }

    /**
     * `authCode` may be null and is passed as is. The carrier check is skipped for a guest session
     * or when the country code or network code is empty. For example, an empty `mobileNetworkCode`
     * goes straight to the else branch. `mobileNetworkName` is not checked.
     */
    fun connect(
        authCode: String?,
        mobileCountryCode: String,
        mobileNetworkCode: String,
        mobileNetworkName: String
    ) {
        viewModelScope.launch {
            try {
                authenticationService.exchangeAuthCode(authCode)
            } catch (e: Exception) {
                loggerService.error(e, "authenticate: ")
            } finally {
                // always run post connection tasks after authenticating regardless
                // of whether it was succeeded or failed
                postConnectionUseCase.execute()

                // always report as completed after authenticating regardless
                // of whether it succeeded or failed.
                if (
                    !authenticationService.isGuest() &&
                    mobileCountryCode.isNotEmpty() &&
                    mobileNetworkCode.isNotEmpty()
                ) {
                    updatePermissions(
                        mobileCountryCode,
                        mobileNetworkCode,
                        mobileNetworkName
                    )
                } else {
                    loading.value = true
                }
            }
        }
    }

    /**
     * Returns the string form of the URL that `getAuthUrl` builds from `additionalParams`.
     */
    fun authenticateWithParams(additionalParams: Map<String, String>): String? {
        return authenticationService.getAuthUrl(additionalParams).toString()
    }

}
