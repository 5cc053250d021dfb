/*
 * Both tests share browse, which launches the app, goes on as a guest or signs in, then changes
 * tabs. It returns the sheets found in the fragment manager. The guest run must show exactly one
 * sheet holding two messages, and the signed-in run none.
 */
package app.incentive

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** A guest moving between the main tabs after the first start is offered to sign in. */
@RunWith(RobolectricTestRunner::class)
class IncentiveSheetTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private val main get() = start.main.get()

    private fun sheets() = main.supportFragmentManager.fragments.filterIsInstance<IncentiveConnectionBottomSheet>()

    /** Visits the main tabs until a sheet shows, then [extraTabs] more; the sheets then shown. */
    private fun browse(signIn: Boolean = false, extraTabs: Int = 0): List<IncentiveConnectionBottomSheet> {
        start.launch()
        start.finishSplash()
        if (signIn) start.signIn() else main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavView)
        val round = listOf(R.id.showsFragment, R.id.profileFragment, R.id.homeFragment, R.id.showsFragment)
        var extra = extraTabs
        for (tab in round + round) {
            // extra drops only once a sheet exists, because && short-circuits. With extraTabs = 2,
            // two more tabs follow (2→1, 1→0) and the third check breaks (0→-1). With 0, the loop
            // breaks as soon as the sheet shows. With no sheet, all eight tabs are visited.
            if (sheets().isNotEmpty() && extra-- == 0) break
            tabs.selectedItemId = tab
            // The early exit fires only for the first sheet. After extra drops, each extra tab
            // waits the full two seconds.
            start.waitUntil(2_000) { sheets().isNotEmpty() && extra == extraTabs }
        }
        return sheets()
    }

    @Test
    fun aGuestIsOfferedOneSheetWithTheConfiguredMessages() {
        val shown = browse(extraTabs = 2)
        assertEquals("one sheet, however many tabs follow", 1, shown.size)
        val messages = shown.single().requireView().findViewById<RecyclerView>(R.id.incentiveConnectionRecyclerView)
        assertEquals(2, messages.childCount)
    }

    @Test
    fun aSignedInUserIsNotOffered() = assertTrue(browse(signIn = true).isEmpty())
}
