package app.progression

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.progression.ProgressionBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 48: playback progress is saved for the signed-in user and read back to resume. */
@RunWith(RobolectricTestRunner::class)
class ProgressTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun savedProgressIsReadBack() {
        start.launch()
        start.finishSplash()
        start.signIn()
        val progression = GlobalContext.get().get<ProgressionService>(named("QUB_PROGRESS_SERVICE"))
        val body = ProgressionBody("v-101", "754", "VIDEO", false, false, null, null, null)

        assertEquals(Status.SUCCESS, runBlocking { progression.sendProgression(body) }.status)
        val saved = runBlocking { progression.getProgression("v-101") }
        assertEquals(Status.SUCCESS, saved.status)
        assertEquals("754", saved.data?.progress)
        assertEquals(Status.ERROR, runBlocking { progression.getProgression("v-102") }.status)
    }
}
