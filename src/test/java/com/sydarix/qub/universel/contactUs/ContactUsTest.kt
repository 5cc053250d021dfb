/*
 * Opens the profile tab as a guest, taps the contact us row and reads the contact screen's texts.
 * The screen is a Compose view, so scrollList finds its test root and the first semantics node
 * with a scroll action, then invokes that action. The test gathers texts across several scrolls
 * before checking the phone, e-mail, handle and two social links.
 */
package com.sydarix.qub.universel.contactUs

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import android.widget.Button
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** The profile's "Contact us" row lists the configured phone, e-mail and social links. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /** Scrolls the contact list by a screen, as a user's swipe does. */
    private fun scrollList(main: android.app.Activity) {
        // Depth-first to the first view that is a Compose test root; the contact screen's compose
        // view holds it.
        fun find(view: View): RootForTest? = when (view) {
            is RootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val root = find(main.findViewById(R.id.contactUsComposeView))!!
        // Finds the first node, depth-first, that exposes a ScrollBy action, searched in the
        // unmerged tree so each node keeps its own actions.
        fun scrollable(node: SemanticsNode): SemanticsNode? =
            if (node.config.contains(SemanticsActions.ScrollBy)) node else node.children.firstNotNullOfOrNull { scrollable(it) }
        val list = scrollable(root.semanticsOwner.unmergedRootSemanticsNode)!!
        // Scrolls down by the list's own height, e.g. 1600 px for a list 1600 px tall, with no
        // sideways move.
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height.toFloat())
    }

    @Test
    fun theConfiguredContactsAreListed() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
        start.waitUntil(3_000) { false }

        main.findViewById<View>(R.id.profile_contact_us_cl).performClick()
        start.waitUntil(3_000) { false }
        assertEquals(R.id.contactUsFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        // The list is lazy: rows below the screen are composed once the user scrolls to them.
        val texts = ScreenDump.texts(main).toMutableSet()
        // Three scrolls; texts are added to a set, so rows scrolled past still count and repeats
        // are kept once.
        repeat(3) {
            scrollList(main)
            // Gives the list time to compose the rows brought into view.
            start.waitUntil(500) { false }
            texts += ScreenDump.texts(main)
        }
        for (expected in listOf("compose: 1-800-555-0100", "compose: support@universel.example", "compose: @universel")) {
            assertTrue(texts.toString(), texts.contains(expected))
        }
        // The social links are matched by name inside any compose text, not by the exact string.
        assertTrue(texts.toString(), texts.any { it.startsWith("compose:") && it.contains("Facebook") })
        assertTrue(texts.toString(), texts.any { it.startsWith("compose:") && it.contains("Instagram") })
    }
}
