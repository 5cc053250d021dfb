/*
 * Holds two keyboard helpers: one hides the soft keyboard for a fragment, the other drops focus
 * from a search field.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard from the window of this fragment's view (or of its activity's focused
 * view); does nothing when the fragment has no view or is detached.
 */
fun Fragment.hideKeyboard() {
    // Tries the fragment's own view first, then the activity's focused view, and returns when
    // neither exists.
    val target: View = view ?: activity?.currentFocus ?: return
    val manager = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // A missing input manager makes this a no-op; with no flags the keyboard hides even if it was
    // shown explicitly.
    manager?.hideSoftInputFromWindow(target.windowToken, 0)
}

/** Takes the focus off the search field (and so its keyboard) without touching its query. */
fun androidx.appcompat.widget.SearchView.clearSearchViewFocus() {
    clearFocus()
}
