/*
 * Checks the interstitial rate limit through the timestamp the app keeps in shared preferences.
 * The test switches on two flags in a temporary copy of configuration.json by plain text
 * replacement, then starts the replacement server and the app. It compares
 * AD_LAST_TIME_INTERSTITIAL_SHOWN with a clock reading taken before launch. After a reopen, the
 * timestamp must be unchanged.
 */
package com.sydarix.qub.toolbox.ad.interstitial

import android.content.Context
import android.widget.Button
import com.netcosports.andjdm.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import testing.AppStart
import testing.reopen

/**
 * With interstitials switched on in the configuration, the splash takes the interstitial's
 * turn; no ad fills (Google Mobile Ads stand-in), so the user goes on into the app. Within the
 * configured rate (30 minutes) the next start asks for no ad.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {

    private val start = AppStart()
    private var server: ReplacementServer? = null

    @After
    fun tearDown() {
        start.stop()
        server?.stop()
    }

    @Test
    fun noAdFillsAndTheUserGoesOnWithinTheRateLimit() {
        val data = Files.createTempDirectory("server-data").toFile()
        File("stubs/server/data").copyRecursively(data)
        val config = File(data, "configuration.json")
        // String replacement only matches this exact spelling, with one space after the colon; if
        // the stub file were formatted differently, nothing would change and both flags would
        // silently stay false.
        config.writeText(
            config.readText()
                .replace("\"interstitialAdEnabled\": false", "\"interstitialAdEnabled\": true")
                .replace("\"interstitialAdOverriddenByCode\": false", "\"interstitialAdOverriddenByCode\": true")
        )
        server = ReplacementServer(data).start()
        // The file name comes from the app's own string resource, so this reads the same
        // preferences file the app writes to.
        val prefs = start.app.getSharedPreferences(start.app.getString(R.string.shared_preferences), Context.MODE_PRIVATE)
        // Taken before launch, so any time recorded during this run is at least this value; a
        // missing key reads as the 0L default and fails the check.
        val before = System.currentTimeMillis()

        val main = start.launchAgainst(server!!.configBaseUrl)
        assertTrue("the splash closes", start.finishSplash())
        val shown = prefs.getLong("AD_LAST_TIME_INTERSTITIAL_SHOWN", 0L)
        assertTrue("the interstitial's turn is recorded", shown >= before)
        assertNotNull("the user lands on the sign-in screen", main.findViewById<Button>(R.id.connectionPrimaryButton))

        // Opened again a moment later: within the rate no ad is asked for, and the user goes on.
        val again = start.reopen()
        // Equality with the first value shows the second start recorded no new interstitial turn.
        assertEquals(shown, prefs.getLong("AD_LAST_TIME_INTERSTITIAL_SHOWN", 0L))
        assertNotNull("the main screen is set up", again.supportFragmentManager.findFragmentById(R.id.navHostFragment))
    }
}
