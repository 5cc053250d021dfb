package app.incentive

import android.widget.Button
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 6: a guest moving between the main tabs after the first start is offered to sign in. */
@RunWith(RobolectricTestRunner::class)
class IncentiveSheetTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private fun browse(): Boolean {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavView)
        fun sheet() = main.supportFragmentManager.fragments.any { it is IncentiveConnectionBottomSheet }
        for (tab in listOf(R.id.showsFragment, R.id.profileFragment, R.id.homeFragment, R.id.showsFragment)) {
            if (sheet()) break
            tabs.selectedItemId = tab
            start.waitUntil(2_000) { sheet() }
        }
        return sheet()
    }

    @Test
    fun aGuestIsOfferedToSignInAfterBrowsing() = assertTrue(browse())
}
