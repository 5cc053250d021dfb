/*
 * Helpers for the audio tests. openHome brings the app to the Home tab, findClickable locates an
 * episode by the end of its shown title in either Android views or Compose semantics, and
 * playEpisode taps it and waits until the audio player's current item points at the expected file.
 * The player is looked up in the running app's global Koin context, so these helpers work only
 * between AppStart.launch and AppStart.stop.
 */
package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import com.netcosports.andjdm.R
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/** The common path of the listening tests: a guest (or a signed-in user) on the Home tab who taps an episode's card. */
object Listening {

    /** The app's audio ExoPlayer (the local player's controller). */
    fun exoPlayer(): Player =
        GlobalContext.get().get<app.media.player.PlaybackController>(named("RADIO_LOCAL_PLAYER_SERVICE")).getPlayer()!!

    /** The uri the player holds, or null. */
    fun playingUri(): String? = exoPlayer().currentMediaItem?.localConfiguration?.uri?.toString()

    /** Starts the app as a guest (or [signedIn]), on the Home tab once its podcast carousel shows an episode. */
    fun openHome(start: AppStart, signedIn: Boolean = false): Activity {
        // Runs before launch, so the new app finds no router left over from an earlier test.
        forgetMediaRouter()
        val main = start.launch()
        start.finishSplash()
        // Either path leaves the connection screen; signIn also delivers the login result to
        // MainActivity.
        if (signedIn) start.signIn() else main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        // "épisode 1" is matched as the end of a title, so any title ending that way counts as the
        // carousel being ready.
        start.waitUntil(10_000) { findClickable(main, "épisode 1") != null }
        return main
    }

    /**
     * Robolectric resets the framework's media router between tests but not androidx's global
     * router, which would go on with the previous test's (dead) framework router; this test's app
     * gets a new one.
     */
    private fun forgetMediaRouter() {
        // Reflection clears the static field; passing null as the instance is how a static field
        // is written.
        androidx.mediarouter.media.MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
    }

    /** Taps the episode whose title ends with [titleEnd] and waits until the player holds its file. */
    fun playEpisode(start: AppStart, main: Activity, titleEnd: String, file: String): Boolean {
        // The error lists every text on screen, so a failing test shows what was there instead.
        val click = findClickable(main, titleEnd) ?: error("no episode '$titleEnd' in ${ScreenDump.texts(main)}")
        click()
        // Only the end of the player's uri is compared, so a file name is enough; a null uri
        // counts as not playing yet.
        return start.waitUntil(10_000) { playingUri()?.endsWith(file) == true }
    }

    /** A click on the view or Compose node that shows a text ending with [titleEnd] (or on its clickable parent). */
    fun findClickable(activity: Activity, titleEnd: String): (() -> Unit)? {
        // Holds the first match; once it is set, the walk descends into nothing else.
        var found: (() -> Unit)? = null
        fun walk(view: View) {
            // Hidden views and their children are skipped, so text on screens behind the current
            // one is never matched.
            if (found != null || !view.isShown) return
            when (view) {
                is RootForTest -> found = composeClick(view.semanticsOwner.unmergedRootSemanticsNode, titleEnd)
                is TextView -> if (view.text.endsWith(titleEnd)) {
                    var v: View? = view
                    // Climbs to the nearest clickable ancestor, the view a tap on the text would
                    // reach; if none is clickable, found stays null and the search goes on.
                    while (v != null && !v.isClickable) v = v.parent as? View
                    v?.let { found = { it.performClick() } }
                }
            }
            // Children are still visited after a Compose host, so a view inside or after it can
            // match.
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return found
    }

    private fun composeClick(node: SemanticsNode, titleEnd: String): (() -> Unit)? {
        // The node's text parts are joined with spaces before the ending is compared.
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        if (text != null && text.endsWith(titleEnd)) {
            var n: SemanticsNode? = node
            while (n != null) {
                // The first node with a click action, going up from the match and including the
                // match itself, wins; the returned lambda runs that action only when invoked.
                n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { action -> return { action() } }
                n = n.parent
            }
        }
        // Depth-first over the children, so the first matching node in tree order wins.
        return node.children.firstNotNullOfOrNull { composeClick(it, titleEnd) }
    }
}
