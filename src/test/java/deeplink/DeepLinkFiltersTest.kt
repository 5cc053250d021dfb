/*
 * Launches the app once as a guest, then delivers a series of links one after another to the same
 * running activity and checks where each one ended: the navigation destination, the player's
 * playlist, or the next activity started. Because the links share one activity, each check starts
 * from the state the previous link left behind.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.navigation.findNavController
import app.player2.PlaylistPlayer
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.connect.presentation.ConnectActivity
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/**
 * Links of each kind that reach the running app (the manifest's schemes and web hosts, a
 * push message's link) end where their filter in deeplink2 sends them; a link to unknown content
 * is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkFiltersTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private val main get() = start.main.get()
    /**
     * These are getters, not stored values, so each read looks at the current activity and its
     * current destination.
     */
    private val destination get() = main.findNavController(R.id.navHostFragment).currentDestination?.id

    /** The link arrives at the running MainActivity (singleTask) as a new VIEW intent. */
    private fun open(link: String, done: () -> Boolean) {
        // newIntent delivers the link to the existing activity instead of creating one. done ends
        // the wait early once the link has arrived where expected.
        start.main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(start.app, MainActivity::class.java))
        start.waitUntil(6_000, done)
    }

    @Test
    fun eachKindOfLinkEndsWhereItsFilterSendsIt() {
        start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        // Forgets the activities started during launch, so later nextStartedActivity reads see
        // only what the links start.
        shadowOf(main).clearNextStartedActivities()
        val base = start.backend.server!!.baseUrl
        val home = destination

        // Unknown content (the content API answers 404): nothing opens.
        open("qub-universel://link?slug=no-such-page") { false }
        // Comparing with the destination read before the link shows that a 404 leaves navigation
        // where it was.
        assertEquals(home, destination)
        assertNull(shadowOf(main).nextStartedActivity)

        // play?slug: the radio station is handed to the player.
        val player = GlobalContext.get().get<PlaylistPlayer>()
        open("qub-tele://play?slug=radio-centre") { player.getPlaylist().orEmpty().isNotEmpty() }
        // The playlist must hold exactly one item, whose slug matches the link's.
        assertEquals(listOf("radio-centre"), player.getPlaylist()?.map { (it as ContentDto).slug })

        // link?url: the page opens in the app's webview.
        open("qub-vrai://link?url=" + Uri.encode("$base/slug/concours-des-fetes")) { destination == R.id.webviewSlugServiceFallbackFragment }
        assertEquals(R.id.webviewSlugServiceFallbackFragment, destination)

        // nativelink?id=connect: the sign-in page.
        open("qub://nativelink?id=connect") { false }
        // nextStartedActivity also removes the entry it returns, so each started-activity check
        // reads only its own link's launch.
        assertEquals(ConnectActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        // A link of the app's web host (the manifest's https filter) is read like the app's own.
        open("https://qub.app.link/link?slug=concours-des-fetes") { destination == R.id.slugWebviewFragment }
        assertEquals(R.id.slugWebviewFragment, destination)

        // A plain (relative) link, as a push message carries it: the content of that slug.
        open("un-nouveau-pont-ouvre") { destination == R.id.storyWebviewFragment }
        assertEquals(R.id.storyWebviewFragment, destination)

        // Any other link: a host that the configuration shows in the app opens in the webview ...
        open("$base/slug/concours-des-fetes") { destination == R.id.webviewSlugServiceFallbackFragment }
        // The same URL as in the link?url case, given bare and on the backend's host, reaches the
        // same webview destination.
        assertEquals(R.id.webviewSlugServiceFallbackFragment, destination)
        // ... and any other host in the browser.
        open("https://elsewhere.example/article") { false }
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertEquals("https://elsewhere.example/article", browser?.dataString)
    }
}
