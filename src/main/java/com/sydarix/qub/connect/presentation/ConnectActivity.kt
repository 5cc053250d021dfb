/*
 * Opens a web page for login or registration in the shared web screen. When the redirect carries a
 * code, it passes that code and SIM network details to the view model. The screen closes with
 * RESULT_OK once loading emits true.
 */
package com.sydarix.qub.connect.presentation

import android.net.Uri
import android.telephony.TelephonyManager
import app.config.readConnectConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PreferenceStore
import app.device.getSimInfo
import connect.ConnectViewModel

class ConnectActivity : WebAuthActivity() {

    private val viewModel: ConnectViewModel by viewModel()

    private val service: PreferenceStore by inject()

    private val defaultUri: Uri
        get() = Uri
            .parse(viewModel.authenticateWithParams(additionalParams))

    /**
     * Takes the same URL as the default login and swaps the configured auth endpoint text for the
     * register endpoint; the swap runs only when the view model returns a non-null URL.
     */
    private val registerUri: Uri
        get() = Uri
            .parse(
                viewModel.authenticateWithParams(additionalParams)
                    ?.replace(service.readConnectConfig().authEndpoint, service.readConnectConfig().registerEndpoint)
            )


    /**
     * A missing intent or a missing extra both count as false, so the default login URL is used.
     */
    private val isRegisterIntent: Boolean
        get() = intent?.getBooleanExtra("IS_REGISTER", false) == true

    /**
     * Read once by the base class when it loads the page; both getters rebuild the URI on every
     * access.
     */
    override val authUri: Uri?
        get() = if (isRegisterIntent) registerUri else defaultUri

    override fun observeResult() {
        viewModel.loading.observe(this) { success ->
            if (success) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onAuthCodeReceived(code: String?) {
        // Let's get data from the SIM card
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // Any key that getSimInfo does not supply is sent as an empty string, so connect always
        // gets three non-null values.
        getSimInfo(telephonyManager).also {
            viewModel.connect(
                authCode = code,
                mobileCountryCode = it["MOBILE_COUNTRY_CODE"].orEmpty(),
                mobileNetworkCode = it["MOBILE_NETWORK_CODE"].orEmpty(),
                mobileNetworkName = it["MOBILE_NETWORK_NAME"].orEmpty()
            )
        }
    }

    companion object
}
