/*
 * Reaches the live stream by navigating directly with VideoStreamActions, then finds the JW Player
 * fragment by searching the fragment tree. The test waits until the player holds a playlist item,
 * then checks the destination and that the item's file ends with the channel's master playlist
 * path.
 */
package com.sydarix.qub.toolbox.live

import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import app.player4.JwVideoPlayerFragment
import com.jwplayer.pub.api.JWPlayer
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.VideoStreamActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.HostPlaybackTracker

/**
 * A live channel's card opens its live stream; the player gets the stream's source from the
 * video catalog (by the stream's reference id) and plays it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Depth-first search through each fragment manager and its children's managers; it returns the
     * first JwVideoPlayerFragment, or null.
     */
    private fun player(fragments: FragmentManager): JwVideoPlayerFragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? JwVideoPlayerFragment ?: player(it.childFragmentManager)
    }

    /**
     * Resolves the activity through start.main on each call and returns null until the player view
     * and its player exist.
     */
    private fun jwPlayer(start: AppStart): JWPlayer? = player(start.main.get().supportFragmentManager)?.playerView?.getPlayer()

    @Test
    fun theLiveCardPlaysTheChannelsStream() {
        val main = start.launch()
        HostPlaybackTracker.install()
        start.finishSplash()
        start.signIn()
        // The live channels' carousel is further down the home page than a host screen reaches;
        // the card's click handler (ItemType.Stream) navigates with this action.
        val navController = main.findNavController(R.id.navHostFragment)
        // The null second argument is passed as the action takes it; "canal-info" is the stream's
        // id, which also appears in the expected file path.
        navController.navigate(VideoStreamActions.create("canal-info", null))
        // The playlist item is set only after the player has its source, so this is the point
        // where playback data has arrived.
        start.waitUntil(15_000) { jwPlayer(start)?.playlistItem != null }

        assertEquals(R.id.videoStreamFragment, navController.currentDestination?.id)
        val file = jwPlayer(start)?.playlistItem?.file
        // The suffix check ignores the local server's address; == true makes a null file fail.
        assertTrue(file.toString(), file?.endsWith("/media/canal-info/master.m3u8") == true)
    }
}
