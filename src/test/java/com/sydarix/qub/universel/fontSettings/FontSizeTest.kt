/*
 * Drives the app as a guest to the Profile tab and into the font size screen, switches from the
 * default size to a custom one, and checks the preview text's pixel size. Leaving the screen and
 * coming back by the same path proves the choice is kept: the bar's position, the checkmark and
 * the enlarged preview all return.
 */
package com.sydarix.qub.universel.fontSettings

import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** The profile's font size row; a custom size of 130 % enlarges the preview and is kept for the next visit. */
@RunWith(RobolectricTestRunner::class)
class FontSizeTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Used for both visits. It asserts that the navigation controller reached the font settings
     * destination, so a missed tap fails here rather than at a later view lookup.
     */
    private fun openFontSettings(main: MainActivity) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
        // A condition of false never ends the wait early, so the tab gets the full 3,000 ms to
        // settle.
        start.waitUntil(3_000) { false }
        main.findViewById<View>(R.id.profile_police_size_cl).performClick()
        start.waitUntil(2_000) { false }
        assertEquals(R.id.fontSettingsFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }

    @Test
    fun aCustomSizeIsAppliedAndKept() {
        val main = start.launch()
        start.finishSplash()
        // The connection screen's tertiary button continues as a guest, as in the other tests of
        // the main tabs.
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        openFontSettings(main)
        val preview = main.findViewById<TextView>(R.id.font_size_overview_tv)
        val baseSize = preview.textSize
        val seekBar = main.findViewById<SeekBar>(R.id.fontSizeSeekBar)
        // The bar is read before the custom row is tapped, while the default size is still
        // selected.
        assertEquals("the default size locks the bar", false, seekBar.isEnabled)

        main.findViewById<View>(R.id.choose_custom_font_size_cl).performClick()
        seekBar.progress = 3
        start.waitUntil(500) { false }
        // Progress 3 corresponds to 130 %. For a base of 40 px, the preview must measure 52 px,
        // give or take 0.5 px.
        assertEquals(baseSize * 1.3f, preview.textSize, 0.5f)

        main.onBackPressedDispatcher.onBackPressed()
        start.waitUntil(1_000) { false }
        openFontSettings(main)
        // The bar is looked up again because the fragment was rebuilt, and the old view no longer
        // belongs to the screen.
        assertEquals(3, main.findViewById<SeekBar>(R.id.fontSizeSeekBar).progress)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.custom_font_size_checkmark_iv).visibility)
        assertEquals(baseSize * 1.3f, main.findViewById<TextView>(R.id.font_size_overview_tv).textSize, 0.5f)
    }
}
