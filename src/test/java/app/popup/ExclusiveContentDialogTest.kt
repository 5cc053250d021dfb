/*
 * Checks that access to a premium video follows the user's groups. Each test starts the app
 * through AppStart and may give the account a groups value on the back end before the splash ends.
 * It then signs in or goes on as a guest, waits for Home, opens the videos page and taps the
 * premium card. The dialog and the Brightcove player fragment are both found by walking the
 * fragment tree, since either may sit inside a child FragmentManager.
 */
package app.popup

import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.ScreenDump
import testing.Taps
import testing.Touch
import videoplayer.brightcove.BrightcoveVideoPlayerFragment

/**
 * A premium video ("premium" permission group) on the "Toutes les vidéos" page. A guest, or a
 * signed-in user without the group, tapping its card gets the exclusive-content dialog and no
 * player; a user the back end gave the group plays it (the player gets its catalog source). The
 * dialog's help button, and a guest's sign-in button, open their links.
 */
@RunWith(RobolectricTestRunner::class)
class ExclusiveContentDialogTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Searches depth first: each fragment is matched first, then its children are searched, and
     * the first hit at any depth wins. Returns null when nothing matches.
     */
    private fun <T> find(fragments: FragmentManager, type: Class<T>): T? = fragments.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type)
    }

    /** Opens the videos page from Home and taps the premium video's card; the dialog it got, if any. */
    private fun tapThePremiumVideo(groups: String? = null, signIn: Boolean = true): ExclusiveContentDialogFragment? {
        val main = start.launch()
        // Set only when groups is given. Without it the account keeps its default groups, which
        // aUserWithoutTheGroupGetsTheDialogAndNoPlayer expects to lack premium.
        groups?.let { start.backend.server!!.signIn.setUserData("u-1001", "groups", it) }
        start.finishSplash()
        // The connection screen's tertiary button goes on without an account, which is how the
        // guest tests start.
        if (signIn) start.signIn() else main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        // Home counts as loaded once some text on screen ends with the show's title.
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Dans le studio") } }
        return openThePremiumVideo(main)
    }

    /** From Home, opens the videos page and taps the premium video's card; the dialog it got, if any. */
    private fun openThePremiumVideo(main: MainActivity): ExclusiveContentDialogFragment? {
        assertTrue(Touch.scrollTo(start, main, "Toutes les vidéos") && Touch.tap(main, "Toutes les vidéos"))
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Grand match (exclusif)") } }
        assertTrue(ScreenDump.texts(main).toString(), Touch.scrollTo(start, main, "Grand match (exclusif)") && Touch.tap(main, "Grand match (exclusif)"))
        // The wait's result is ignored, so a null return can stand for "no dialog", which
        // aUserWithTheGroupPlaysIt relies on.
        start.waitUntil(5_000) { find(main.supportFragmentManager, ExclusiveContentDialogFragment::class.java) != null }
        return find(main.supportFragmentManager, ExclusiveContentDialogFragment::class.java)
    }

    private fun player(): BrightcoveVideoPlayerFragment? = find(start.main.get().supportFragmentManager, BrightcoveVideoPlayerFragment::class.java)

    @Test
    fun aGuestGetsTheDialogAndNoPlayer() {
        assertNotNull(tapThePremiumVideo(signIn = false))
        assertNull(player())
    }

    @Test
    fun aGuestsHelpAndSignInButtonsOpenTheirLinks() {
        assertNotNull(tapThePremiumVideo(signIn = false))
        val main = start.main.get()
        Taps.tap(Taps.topDialog()!!, "Besoin d'aide ?")
        // A wait whose condition never holds lasts the full second, giving the link's activity
        // time to be started before it is read.
        start.waitUntil(1_000) { false }
        assertEquals("https://abonnement.example.org/aide", shadowOf(main).nextStartedActivity?.dataString)

        // Leaving through the dialog goes back to Home; the card is tapped again from there.
        assertNotNull(openThePremiumVideo(main))
        Taps.tap(Taps.topDialog()!!, "Se connecter")
        start.waitUntil(1_000) { false }
        assertEquals("https://abonnement.example.org/connexion", shadowOf(main).nextStartedActivity?.dataString)
    }

    @Test
    fun aUserWithoutTheGroupGetsTheDialogAndNoPlayer() {
        assertNotNull(tapThePremiumVideo())
        assertNull(player())
    }

    @Test
    fun aUserWithTheGroupPlaysIt() {
        assertNull(tapThePremiumVideo(groups = "premium"))
        val exoPlayer = { player()?.view?.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcoveVideoView)?.videoDisplay?.exoPlayer }
        // The ExoPlayer is looked up afresh on each poll because the fragment and its view may not
        // exist yet. A missing player counts as zero media items.
        assertTrue(start.waitUntil(15_000) { (exoPlayer()?.mediaItemCount ?: 0) > 0 })
        val uri = exoPlayer()?.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(uri, uri.endsWith("/media/grand-match-exclusif/video.mp4"))
    }
}
