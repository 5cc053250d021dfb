/*
 * Keeps WebViews in a view tree unfocusable and disabled, including those added after the first
 * call. It does this by walking the tree and installing one shared hierarchy listener on every
 * ViewGroup it visits.
 */
package webview.focus

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children

object WebViewFocusDisabler {

    /**
     * One instance is shared by all watched groups; setting it on a group replaces any listener
     * that group already had.
     */
    private val hierarchyListener: ViewGroup.OnHierarchyChangeListener =
        HierarchyChangeListener()

    // Disables every WebView in the tree and watches each ViewGroup so that children added later are handled too
    fun disableFocusRecursively(candidate: View) {
        if (candidate is WebView) {
            candidate.isFocusable = false
            candidate.isEnabled = false
        }
        if (candidate is ViewGroup) {
            candidate.setOnHierarchyChangeListener(hierarchyListener)
            for (child in candidate.children) {
                child.also {
                    disableFocusRecursively(it)
                }
            }
        }
    }

    private class HierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {
        /**
         * Runs the same walk on each new child, so any nested groups it brings also get the
         * listener.
         */
        override fun onChildViewAdded(parent: View?, child: View?) {
            child?.also {
                disableFocusRecursively(it)
            }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            // Do nothing
        }
    }
}
