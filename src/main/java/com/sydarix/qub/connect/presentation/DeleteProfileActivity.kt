/*
 * Shows the profile page from the view model in the shared web screen and finishes with RESULT_OK
 * once profileDeleted emits true. It keeps the base class's no-op handler for redirect codes.
 */
package com.sydarix.qub.connect.presentation

import android.net.Uri
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import connect.DeleteProfileViewModel

class DeleteProfileActivity : WebAuthActivity() {

    private val viewModel: DeleteProfileViewModel by viewModel<DeleteProfileViewModel>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which has already loaded the page and started observing
        // profileDeleted.
        viewModel.removeSocketListener()
    }

    override val authUri: Uri?
        get() = viewModel.getProfileUri()

    override fun observeResult() {
        viewModel.profileDeleted.observe(this) { success ->
            if (success) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
