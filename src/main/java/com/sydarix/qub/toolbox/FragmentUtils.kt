/*
 * Dismisses, through dismissSafely, each DialogFragment held directly by the activity's support
 * fragment manager. Child fragments nested inside other fragments are not visited.
 */
package com.sydarix.qub.toolbox

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ui.extensions.dismissSafely

fun FragmentActivity.dismissDialogFragments() {
    supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { fragment -> fragment.dismissSafely() }
}
