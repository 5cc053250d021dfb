/*
 * Starts the activity with a VIEW intent carrying a page link, instead of delivering the link to
 * an activity already running. It checks that, after the splash and guest entry, navigation lands
 * on the page destination.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart

/** A link in one of the app's schemes opens the content it names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun aPageLinkOpensThePage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("qub-universel://link?slug=videos"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = start.launch(link)
        start.finishSplash()
        // The safe call allows the connection button to be absent for this launch, so the test
        // continues either way.
        main.findViewById<Button>(R.id.connectionTertiaryButton)?.performClick()
        start.waitUntil(6_000) { main.findNavController(R.id.navHostFragment).currentDestination?.id == R.id.pageFragment }
        assertEquals(R.id.pageFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }
}
