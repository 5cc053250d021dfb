/*
 * Opens instant-story sets as a guest by navigating with InstantStoriesActions. The shared
 * openStories helper waits on a caller-given condition over the screen's texts and asserts the
 * destination. One test waits for two story titles; the other uses a slug that must fail to load,
 * and waits for the pager's retry button and error text.
 */
package com.sydarix.qub.toolbox.instantStory

import android.widget.Button
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.InstantStoriesActions
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/**
 * An instant story set opens in the story pager with its stories; a set that fails to load
 * shows the pager's error with its retry button.
 */
@RunWith(RobolectricTestRunner::class)
class InstantStoriesTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /** Starts as a guest and opens the set [slug] with the app's own instant-stories action. */
    private fun openStories(slug: String, until: (List<String>) -> Boolean): MainActivity {
        // Launches, passes the splash and continues without signing in through the tertiary
        // connection button.
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        // The condition is always false, so this only gives the guest path time to settle before
        // navigating.
        start.waitUntil(3_000) { false }
        // The set is passed both as the slug and as the only element of the array.
        main.findNavController(R.id.navHostFragment).navigate(InstantStoriesActions.create(slug, arrayOf(slug)))
        // The caller's condition decides what counts as loaded: stories for one test, the retry
        // button for the other.
        start.waitUntil(8_000) { until(ScreenDump.texts(main)) }
        // Asserted inside the helper, so both the success case and the failure case must stay on
        // instantStoriesFragment.
        assertEquals(R.id.instantStoriesFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        return main
    }

    @Test
    fun aSetShowsItsStories() {
        val main = openStories("en-bref") { texts -> texts.any { it.endsWith("Un nouveau pont ouvre") } }
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.any { it.endsWith("Un nouveau pont ouvre") })
        assertTrue(texts.toString(), texts.any { it.endsWith("Le marché de Noël revient") })
    }

    @Test
    fun aSetThatFailsToLoadShowsTheError() {
        // A slug for which the test expects loading to fail; it waits for the retry button, whose
        // entry starts with its view name.
        val main = openStories("inexistante") { texts -> texts.any { it.startsWith("reloadPageButton") } }
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.any { it.startsWith("pageErrorTextView: ") })
        // Built from R.string.retry, so the expected label follows the app's own string.
        assertTrue(texts.toString(), texts.any { it == "reloadPageButton: ${main.getString(R.string.retry)}" })
    }
}
