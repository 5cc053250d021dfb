package ui.extensions

import androidx.fragment.app.DialogFragment

// Guards against IllegalStateException when the fragment is not added
fun DialogFragment.dismissSafely() {
    if (!isAdded) return
    // Any IllegalStateException is printed and swallowed, never reaching callers.
    try {
        dismiss()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

/**
 * Closes the dialog from its own buttons; the same guarded dismiss as [dismissSafely].
 */
fun DialogFragment.dismissDialog() = dismissSafely()
