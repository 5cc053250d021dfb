/*
 * Each test starts as a guest and opens a radio block by slug through openBlock. openBlock
 * navigates with the app's generated action and waits until a caller-given condition on the screen
 * texts holds. The success test reads the title, description and segment titles. The failure test
 * uses a slug the backend has no block for and counts toasts.
 */
package com.sydarix.qub.toolbox.radio

import android.widget.Button
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.RadioBlockNavigationActions
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppStart
import testing.ScreenDump

/** A radio block's screen shows the block and its segments from the content API; a failed load shows its error. */
@RunWith(RobolectricTestRunner::class)
class RadioBlockTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /** Starts as a guest and opens the radio block [slug] with the app's own radio-block action. */
    private fun openBlock(slug: String, until: (List<String>) -> Boolean): MainActivity {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val navController = main.findNavController(R.id.navHostFragment)
        // Only the slug varies between tests; the id, title and last argument stay fixed.
        navController.navigate(RadioBlockNavigationActions.create("rb-1", slug, "Le retour", null))
        // The caller decides when the screen has settled: a segment title for a good block, a
        // toast for a failed one.
        start.waitUntil(8_000) { until(ScreenDump.texts(main)) }
        // Checked in both cases, so a failed load must still leave the radio block screen as the
        // current destination.
        assertEquals(R.id.radioBlockFragment, navController.currentDestination?.id)
        return main
    }

    @Test
    fun aRadioBlockShowsItsSegments() {
        val main = openBlock("le-retour-bloc-1") { texts -> texts.any { it.endsWith("L'entrevue du jour") } }
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("radioBlockTitleTextView: Le retour, bloc de 7 h"))
        assertTrue(texts.toString(), texts.contains("radioBlockDescriptionTextView: L'émission du matin."))
        assertTrue(texts.toString(), texts.any { it.endsWith("La météo du matin") })
        assertTrue(texts.toString(), texts.any { it.endsWith("L'entrevue du jour") })
    }

    @Test
    fun aBlockThatFailsToLoadShowsTheError() {
        val main = openBlock("inexistant") { ShadowToast.shownToastCount() > 0 }
        // Exactly one toast for the failed load.
        assertEquals(1, ShadowToast.shownToastCount())
        // No title row, so nothing of a block was bound.
        assertTrue(ScreenDump.texts(main).none { it.startsWith("radioBlockTitleTextView") })
    }
}
