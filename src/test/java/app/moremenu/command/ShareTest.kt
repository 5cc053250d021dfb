/*
 * Each test builds a show with a fixed id, slug and page URL, runs ShareCommand from the Koin
 * container the application started, and reads the intent it starts. The external URL wins when
 * present; with null, the absolute URL is shared.
 */
package app.moremenu.command

import android.content.Intent
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The card menu's share command sends the content's link to the system share sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @After
    fun tearDown() = stopKoin()

    private fun share(externalUrl: String?): Intent {
        val show = VideoParentDto(channelName = "", subTypology = VideoParentSubTypologyEnum.UNKNOWN, externalUrl = externalUrl)
            .apply { id = "show-1"; slug = "les-voisins"; absoluteUrl = "https://universel.example/les-voisins" }
        GlobalContext.get().get<ShareCommand>().execute(CommandConfiguration(show, MainScope()))
        // nextStartedActivity removes the intent it returns, so the second share call reads its
        // own intent, not the first one.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun sharesTheExternalLinkOrElseThePageLink() {
        val external = share("https://external.example/voisins")
        assertEquals(Intent.ACTION_SEND, external.action)
        assertEquals("text/plain", external.type)
        assertEquals("https://external.example/voisins", external.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("https://universel.example/les-voisins", share(null).getStringExtra(Intent.EXTRA_TEXT))
    }
}
