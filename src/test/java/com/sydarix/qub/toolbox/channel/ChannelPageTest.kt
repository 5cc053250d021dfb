package com.sydarix.qub.toolbox.channel

import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.ChannelNavigationActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 20: a channel's page, as a channel card opens it, with the channel from the content API. */
@RunWith(RobolectricTestRunner::class)
class ChannelPageTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private fun channel(fragments: FragmentManager): ChannelDetailsFragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? ChannelDetailsFragment ?: channel(it.childFragmentManager)
    }

    @Test
    fun theChannelPageShowsTheChannel() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        // A channel card's click handler navigates with this action (ItemType.Channel).
        val navController = main.findNavController(R.id.navHostFragment)
        navController.navigate(ChannelNavigationActions.create("chaine-info"))
        start.waitUntil(10_000) { channel(main.supportFragmentManager)?.viewModel?.detailsLiveData?.value != null }

        assertEquals(R.id.channelDetailsFragment, navController.currentDestination?.id)
        val details = channel(main.supportFragmentManager)?.viewModel?.detailsLiveData?.value
        assertEquals("chaine-info", details?.slug)
        assertEquals("canal-info", details?.videoStream?.slug)
    }
}
