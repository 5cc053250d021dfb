/*
 * Binds a base view model's loading and error signals to a screen's views.
 */
package com.sydarix.qub.toolbox

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Shows [progressLayout] while [viewModel] is loading and hides it otherwise, for as long as
 * [lifecycleOwner] lives.
 */
fun bindProgress(lifecycleOwner: LifecycleOwner, viewModel: BaseViewModel, progressLayout: View) {
    // A null or false value hides the layout with GONE, so it takes no space; only true shows it.
    viewModel.loading.observe(lifecycleOwner) { isLoading ->
        progressLayout.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }
}

/** Shows the errors of [viewModel] on this screen while its view lives. */
fun Fragment.screenBindTo(viewModel: BaseViewModel) {
    // Passes the fragment itself as the owner to the top-level error observer.
    observeErrors(this, viewModel)
}
