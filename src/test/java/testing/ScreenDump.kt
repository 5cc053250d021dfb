/*
 * Builds a text listing of a screen by walking the view tree from the window's decor view. Each
 * shown TextView adds "id: text", a navigation bar adds one line per menu item, and each Compose
 * host adds its semantics texts. screenshot draws the same decor view into a bitmap and writes it
 * as a PNG. Touch.scrollTo and the tests match on these line formats.
 */
package testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.navigation.NavigationBarView
import java.io.File

/** What an activity's screen shows: the visible texts with their view ids, and a PNG of it. */
object ScreenDump {

    fun texts(activity: Activity): List<String> {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            // Views without an id, or whose id has no resource entry name, fall back to a type
            // name; runCatching absorbs the failed lookup.
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            when (view) {
                is RootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode, lines)
                is NavigationBarView -> (0 until view.menu.size()).forEach {
                    lines += "${id ?: "navigation"} item: ${view.menu.getItem(it).title}"
                }
                is TextView -> if (view.text.isNotBlank()) lines += "${id ?: view.javaClass.simpleName}: ${view.text}"
            }
            // A Compose host is also a ViewGroup, so its child views are still walked after its
            // semantics.
            if (view is ViewGroup && view !is NavigationBarView) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return lines
    }

    /** The texts of a Compose hierarchy, from its semantics (what a screen reader reads). */
    private fun composeTexts(node: SemanticsNode, lines: MutableList<String>) {
        // A node's text parts are joined with spaces, and blank results are dropped.
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotBlank() }?.let { lines += "compose: $it" }
        node.children.forEach { composeTexts(it, lines) }
    }

    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        // A view not yet laid out has a width or height of 0; the floor of 1 keeps createBitmap
        // from throwing and gives a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates the target directories as needed; a file with no parent goes to the working
        // directory.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
