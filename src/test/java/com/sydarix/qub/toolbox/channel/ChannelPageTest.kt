/*
 * Walks from a channel card to the channel's page and on to its live stream, all through the UI.
 * After sign-in it scrolls to the videos entry and taps it, then finds and taps the channel card.
 * It waits for the header button, checks the title and button text, and clicks the button. The
 * player fragment is then found by searching the fragment tree, and its JWPlayer must have loaded
 * a playlist item whose file ends with the channel's master playlist path.
 */
package com.sydarix.qub.toolbox.channel

import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import app.player4.JwVideoPlayerFragment
import com.jwplayer.pub.api.JWPlayer
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.HostPlaybackTracker
import testing.ScreenDump
import testing.Touch

/** A channel card opens the channel's page, whose header button opens its live stream. */
@RunWith(RobolectricTestRunner::class)
class ChannelPageTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Depth-first search through each fragment manager and its children's managers; it returns the
     * first JwVideoPlayerFragment found, or null if there is none.
     */
    private fun player(fragments: FragmentManager): JwVideoPlayerFragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? JwVideoPlayerFragment ?: player(it.childFragmentManager)
    }

    /**
     * Looks the activity up through start.main on every call, so each poll sees the current
     * fragments; it returns null until the player view and its player exist.
     */
    private fun jwPlayer(): JWPlayer? = player(start.main.get().supportFragmentManager)?.playerView?.getPlayer()

    @Test
    fun theChannelCardOpensThePageAndItsLiveStream() {
        val main = start.launch()
        HostPlaybackTracker.install()
        start.finishSplash()
        start.signIn()
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Dans le studio") } }
        // The live carousel, with the channel's card, is on the videos page.
        assertTrue(Touch.scrollTo(start, main, "Toutes les vidéos"))
        // The scroll above must come first, so the entry is on screen when the tap looks for it.
        assertTrue(Touch.tap(main, "Toutes les vidéos"))
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("La traversée") } }
        assertTrue(Touch.scrollTo(start, main, "Chaîne Info"))
        assertTrue(Touch.tap(main, "Chaîne Info"))
        val navController = main.findNavController(R.id.navHostFragment)
        // == true also covers a null result while the header is not yet inflated.
        start.waitUntil(10_000) { main.findViewById<Button>(R.id.headerTwoButton)?.isShown == true }

        assertEquals(R.id.channelDetailsFragment, navController.currentDestination?.id)
        // The channel's name titles the screen (its action bar is hidden under the header).
        assertEquals("Chaîne Info", main.supportActionBar?.title)
        // The button shows a different name from the screen's title; both come from the stub data.
        assertEquals("Canal Info", main.findViewById<Button>(R.id.headerTwoButton).text.toString())
        main.findViewById<Button>(R.id.headerTwoButton).performClick()
        // A playlist item only appears once the player has received the stream's source, so this
        // waits for that rather than for navigation.
        start.waitUntil(15_000) { jwPlayer()?.playlistItem != null }

        assertEquals(R.id.videoStreamFragment, navController.currentDestination?.id)
        val file = jwPlayer()?.playlistItem?.file
        // The suffix check ignores the local server's host and port; == true makes a null file
        // fail.
        assertTrue(file.toString(), file?.endsWith("/media/canal-info/master.m3u8") == true)
    }
}
