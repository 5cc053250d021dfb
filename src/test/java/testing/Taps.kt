package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Taps on what the screen shows, as a user's finger would: the clickable view or Compose node around a text. */
object Taps {

    /** Taps the first shown text equal to [text] (a TextView or a Compose text); false if none is clickable. */
    fun tapText(activity: Activity, text: String): Boolean = tap(activity.window.decorView, text)

    private fun tap(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is RootForTest && tapNode(view.semanticsOwner.unmergedRootSemanticsNode, text, null)) return true
        if (view is TextView && view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            if (target != null) return target.performClick()
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { if (tap(view.getChildAt(it), text)) return true }
        return false
    }

    private fun tapNode(node: SemanticsNode, text: String, clickable: SemanticsNode?): Boolean {
        val around = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        if (texts == text && around != null) {
            return around.config[SemanticsActions.OnClick].action?.invoke() ?: false
        }
        return node.children.any { tapNode(it, text, around) }
    }
}
