/*
 * Skips sign-in with the connection screen's tertiary button, then changes tabs until the sign-in
 * sheet shows. After its close button dismisses the sheet, two more rounds of the same tabs must
 * not bring it back.
 */
package app.incentive

import android.widget.Button
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** A guest who answers "Not now" to the sign-in sheet is not offered it again during its cooldown. */
@RunWith(RobolectricTestRunner::class)
class IncentiveCooldownTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun notNowKeepsTheSheetAwayDuringTheCooldown() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavView)
        fun sheet() = main.supportFragmentManager.fragments.filterIsInstance<IncentiveConnectionBottomSheet>().firstOrNull()
        // Stops as soon as a sheet shows. Otherwise it selects each tab in turn and waits up to
        // two seconds for a sheet, so a tab that brings none costs the whole wait.
        fun browse(tabsToVisit: List<Int>) {
            for (tab in tabsToVisit) {
                if (sheet() != null) break
                tabs.selectedItemId = tab
                start.waitUntil(2_000) { sheet() != null }
            }
        }
        // Four tab changes a round, with Shows visited first and last.
        val round = listOf(R.id.showsFragment, R.id.profileFragment, R.id.homeFragment, R.id.showsFragment)
        browse(round)
        val offered = sheet()
        assertTrue("the sheet is offered after browsing", offered != null)

        offered!!.requireView().findViewById<Button>(R.id.incentiveConnectionCloseButton).performClick()
        // waitUntil's result is asserted, so the sheet must be gone within two seconds of the
        // close tap.
        assertTrue(start.waitUntil(2_000) { sheet() == null })
        // The configured cooldown (incentiveConnectionTimingMs) is a day: twice the browsing that
        // brought the sheet brings nothing now.
        browse(round + round)
        assertFalse(sheet() != null)
    }
}
