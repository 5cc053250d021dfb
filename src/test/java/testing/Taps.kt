/*
 * Finds click targets in the Compose semantics of what is on screen, or in the latest dialog, and
 * invokes their OnClick actions directly rather than dispatching touch events. views walks only
 * shown views, and texts and clickables flatten a semantics tree. cardTargets picks the first
 * Compose host whose texts include the title, so when several hosts show it, the first in view
 * order wins. topDialog measures and lays out the dialog window, so call it to obtain the dialog
 * before using tap or texts on it.
 */
package testing

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

/** Taps as a user makes them: on Compose cards (through their click actions) and in dialogs. */
object Taps {

    /**
     * A hidden view contributes nothing, its children included; the result is in pre-order, parent
     * before children.
     */
    private fun views(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the texts of a node and all its descendants, so a card matches a title shown
     * anywhere inside it.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * Pre-order, so the card's outer clickable comes before the buttons inside it.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) +
            node.children.flatMap { clickables(it) }

    /** The click targets of the Compose card that shows [title]: the card first, its options button last. */
    private fun cardTargets(activity: Activity, title: String): List<SemanticsNode> {
        // contains compares whole text parts, so the title must equal one part exactly; the error
        // names the title when no host shows it.
        val card = views(activity.window.decorView).filterIsInstance<RootForTest>()
            .map { it.semanticsOwner.unmergedRootSemanticsNode }
            .firstOrNull { texts(it).contains(title) } ?: error("no card shows \"$title\"")
        // With the card and its options button as the click targets, first() is the card and
        // last() the options button; a card with a single target returns the same node for both.
        return clickables(card)
    }

    /** Taps the card showing [title]. */
    fun card(activity: Activity, title: String) = click(cardTargets(activity, title).first())

    /** Taps the Compose element that shows [text] (the nearest clickable around it). */
    fun text(activity: Activity, text: String) {
        // Pre-order list of a node and all of its descendants.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        var node: SemanticsNode? = views(activity.window.decorView).filterIsInstance<RootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: error("nothing shows \"$text\"")
        // Climbs to the nearest node with a click action, starting with the matched node itself.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        click(node ?: error("\"$text\" can't be tapped"))
    }

    /** Taps the first Compose card on screen (for cards that show no text, e.g. a story found by the search). */
    fun firstCard(activity: Activity) = click(
        views(activity.window.decorView).filterIsInstance<RootForTest>()
            .firstNotNullOf { clickables(it.semanticsOwner.unmergedRootSemanticsNode).firstOrNull() }
    )

    /** Taps the options button (the three dots) of the card showing [title]. */
    fun cardOptions(activity: Activity, title: String) = click(cardTargets(activity, title).last())

    private fun click(node: SemanticsNode) {
        // Runs the click action synchronously; a node without OnClick makes the config lookup
        // throw, and a null action fails on `!!`.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The dialog on top, laid out at a phone's size (Robolectric leaves dialog windows unmeasured). */
    fun topDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.also {
        val decor = it.window!!.decorView
        // Measured at exactly 1080 px wide and at most 1920 px high, then laid out at its measured
        // height, so a short dialog is not stretched.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, 1080, decor.measuredHeight)
    }

    private fun composeNodes(dialog: Dialog): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Only shown views are searched, so a hidden dialog yields no nodes.
        return views(dialog.window!!.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The texts that [dialog] shows (views and Compose). */
    fun texts(dialog: Dialog): List<String> =
        views(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() } +
            composeNodes(dialog).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the row of [dialog] that shows [text]. */
    fun tap(dialog: Dialog, text: String) {
        // View rows are tried first; Compose nodes are searched only when no TextView shows
        // exactly [text].
        val label = views(dialog.window!!.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
        if (label == null) {
            var node: SemanticsNode? = composeNodes(dialog)
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: error("the dialog doesn't show \"$text\": ${texts(dialog)}")
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            // The Compose click ends the function, so the view path below runs only for a TextView
            // match.
            return click(node ?: error("\"$text\" can't be tapped"))
        }
        var view: View = label
        // Climbs to the first ancestor with a click listener; if none has one, the topmost view in
        // the dialog gets the click.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }
}
