/*
 * Forwards each error event from a BaseViewModel to showErrorIfUnhandled, tied to the fragment's
 * view lifecycle.
 */
package com.sydarix.qub.toolbox

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

fun observeErrors(fragment: Fragment, viewModel: BaseViewModel) {
    viewModel.errors.observe(fragment.viewLifecycleOwner, Observer {
        showErrorIfUnhandled(fragment.context, it!!)
    })
}
