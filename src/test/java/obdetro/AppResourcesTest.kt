/*
 * Runs under Robolectric to check that resource ids returned by the app's lookup functions resolve
 * against the packaged resources. It pins the entry name of a rating icon and the integer values
 * behind the mosaic span counts.
 */
package obdetro

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import multicontent.getMosaicSpanCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's own resources are packaged and reachable from the code that names them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppResourcesTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun parentalRatingIconsLoadInBothStyles() {
        // The `!!` fails the test right here if "PG" has no icon, before any resource is looked
        // up.
        val outline = ObdeTroIcons.getRatingIcon("PG", isOutline = true)!!
        val filled = ObdeTroIcons.getRatingIcon("PG", isOutline = false)!!
        assertNotNull(context.getDrawable(outline))
        assertNotNull(context.getDrawable(filled))
        assertEquals("ic_pg_box_outline", context.resources.getResourceEntryName(outline))
        // The lookup is case-sensitive: lower-case "pg" yields null rather than the same icon.
        assertNull(ObdeTroIcons.getRatingIcon("pg", isOutline = true))
    }

    @Test
    fun mosaicSpanCountComesFromIntegerResources() {
        assertEquals(3, context.resources.getInteger(getMosaicSpanCount(PresentationFormatEnum.MULTI)))
        // A null format falls back to a resource holding 2, while MULTI's resource holds 3.
        assertEquals(2, context.resources.getInteger(getMosaicSpanCount(null)))
    }
}
