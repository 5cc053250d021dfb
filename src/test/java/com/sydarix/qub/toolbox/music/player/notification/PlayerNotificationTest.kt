/*
 * Starts playback through the shared Listening helpers, then runs the player's foreground service
 * by hand from the start request the app recorded. It waits for the service's foreground
 * notification and checks its title and its Pause action. It then calls the media session
 * callback's pause and checks the ExoPlayer. Finally it delivers the service's content intent to
 * the running activity and expects the full-screen player, with the bottom navigation and the mini
 * player hidden.
 */
package com.sydarix.qub.toolbox.music.player.notification

import android.app.Notification
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.RealTimeAudioTrack
import testing.Listening

/**
 * Playback starts the player's foreground service, whose notification names the episode
 * and offers pause; the media session's pause pauses the app's ExoPlayer, and a tap on the
 * notification brings MainActivity back on the full-screen player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class PlayerNotificationTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theNotificationShowsTheEpisodePausesItAndOpensThePlayer() {
        val main = Listening.openHome(start)
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))
        val player = Listening.exoPlayer()
        // The result is ignored; the test only gives playback time to start before looking at the
        // service.
        start.waitUntil(5_000) { player.isPlaying }

        // Drains Robolectric's record of started services until it yields null, and keeps the last
        // request for the player's service; last throws NoSuchElementException if there is none.
        val request = generateSequence { shadowOf(start.app).nextStartedService }
            .last { it.component?.className == PlayerNotificationForegroundService::class.java.name }
        // Robolectric records startService without running the service, so the test builds it from
        // the recorded request.
        val controller = Robolectric.buildService(PlayerNotificationForegroundService::class.java, request).create()
        val service = controller.get()
        // Flags 0 and start id 1, as a first start.
        controller.startCommand(0, 1)
        var notification: Notification? = null
        // The notification is posted asynchronously, so the test polls until one with a title
        // extra exists.
        start.waitUntil(5_000) {
            notification = shadowOf(service).lastForegroundNotification
            notification?.extras?.getCharSequence(Notification.EXTRA_TITLE) != null
        }
        // Fails with a NullPointerException if no notification was ever posted within the wait.
        val shown = notification!!
        assertEquals("Dans le studio, épisode 1", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Matches actions by title; the message lists every action title if Pause is missing.
        assertTrue(shown.actions.map { it.title.toString() }.toString(), shown.actions.any { it.title == "Pause" })

        // The media session's pause, which the notification's pause action asks for.
        service.mediaSessionCallback.onPause()
        // The pause must reach the app's ExoPlayer, not just the session.
        assertTrue(start.waitUntil(3_000) { !player.playWhenReady })

        // A tap opens the media session's activity, the service's content intent (Robolectric's
        // session hands the notification none back).
        val tap = shadowOf(service.createContentIntent()).savedIntent
        // The tap's intent must carry the flag that marks it as coming from the notification.
        assertTrue(tap.getBooleanExtra("INTENT_IS_COMING_FROM_NOTIFICATION", false))
        // Delivers the intent to the already running activity, as a new intent.
        start.main.newIntent(tap)
        val navController = main.findNavController(R.id.navHostFragment)
        start.waitUntil(3_000) { navController.currentDestination?.id == R.id.fullscreenPlayerFragment }
        assertEquals(R.id.fullscreenPlayerFragment, navController.currentDestination?.id)
        // On the full-screen player, the bottom navigation is hidden.
        assertFalse(main.findViewById<View>(R.id.bottomNavView).isShown)
        // The mini player is hidden as well while the full player is shown.
        assertFalse(main.findViewById<View>(R.id.miniPlayerFragmentContainer).isShown)
        assertEquals("Dans le studio, épisode 1", main.findViewById<TextView>(R.id.fullscreenPlayerTrackTextView).text.toString())
    }
}
