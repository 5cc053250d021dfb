package com.sydarix.qub.toolbox.radio

import android.widget.Button
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.RadioBlockNavigationActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** Job 27: a radio block's screen shows the block and its segments from the content API. */
@RunWith(RobolectricTestRunner::class)
class RadioBlockTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun aRadioBlockShowsItsSegments() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val navController = main.findNavController(R.id.navHostFragment)
        navController.navigate(RadioBlockNavigationActions.create("rb-1", "le-retour-bloc-1", "Le retour", null))
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("L'entrevue du jour") } }

        assertEquals(R.id.radioBlockFragment, navController.currentDestination?.id)
        val texts = ScreenDump.texts(main)
        println("RADIO $texts")
        assertTrue(texts.toString(), texts.contains("radioBlockTitleTextView: Le retour, bloc de 7 h"))
        assertTrue(texts.toString(), texts.contains("radioBlockDescriptionTextView: L'émission du matin."))
        assertTrue(texts.toString(), texts.any { it.endsWith("La météo du matin") })
        assertTrue(texts.toString(), texts.any { it.endsWith("L'entrevue du jour") })
    }
}
