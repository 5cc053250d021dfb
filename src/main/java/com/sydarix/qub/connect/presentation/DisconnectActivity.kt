/*
 * Shows the disconnect page in the shared web screen and asks the view model to disconnect when a
 * matching redirect arrives. It finishes with RESULT_OK once disconnected emits true.
 */
package com.sydarix.qub.connect.presentation

import android.net.Uri
import org.koin.androidx.viewmodel.ext.android.viewModel
import connect.DisconnectViewModel

class DisconnectActivity : WebAuthActivity() {

    private val viewModel: DisconnectViewModel by viewModel<DisconnectViewModel>()

    override val authUri: Uri?
        get() = viewModel.getDisconnectUri()

    override fun observeResult() {
        viewModel.disconnected.observe(this) { success ->
            if (success) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The code is ignored; any matching redirect, even one without a code, starts the disconnect.
     */
    override fun onAuthCodeReceived(code: String?) {
        viewModel.disconnect()
    }
}
