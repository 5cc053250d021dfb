/*
 * Forwards to ViewBindings, so a child that is not found comes back as null rather than as an
 * exception.
 */
package bindingutil

import android.view.View
import androidx.viewbinding.ViewBindings

/** Child-view lookup of the hand-written bindings: [ViewBindings.findChildViewById] with the id first. */
object ChildViews {
    fun find(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
