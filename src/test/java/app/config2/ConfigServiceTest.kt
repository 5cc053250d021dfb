/*
 * Each test builds ConfigService instances from TestBackend and calls refreshNow. The ConfigState
 * it returns tells where the configuration came from: DOWNLOADED from the server, CACHED from an
 * earlier download, or ERROR when neither is available. The plain Application in @Config keeps the
 * app's own start-up out of these tests.
 */
package app.config2

import android.app.Application
import com.sydarix.qub.common.configuration.ConfigState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.TestBackend
import testing.refreshNow

/** The downloaded configuration: fetched from the server, cached, and the fallbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigServiceTest {

    private val backend = TestBackend(RuntimeEnvironment.getApplication())

    private fun startServer() = backend.start()

    /**
     * Every call builds a new service, so a later one sees only what an earlier one left in the
     * cache. The online flag is passed through to the backend.
     */
    private fun configService(online: Boolean = true) = backend.configService(online)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun downloadsTheConfigurationFromTheServerAndPointsTheClientsAtIt() {
        val server = startServer()
        val config = configService()
        assertEquals(ConfigState.DOWNLOADED, config.refreshNow())
        assertTrue(config.playbackConfig.url.startsWith(server.baseUrl))
        assertTrue(config.featureFlags.url.startsWith(server.baseUrl))
    }

    @Test
    fun fallsBackToTheCachedConfigurationWhenTheServerIsDown() {
        val server = startServer()
        // This first, online service downloads and caches the configuration. Its playback URL is
        // kept to compare with what the offline service reads back.
        val cdsUrl = configService().also { it.refreshNow() }.playbackConfig.url
        backend.stop()

        val offline = configService()
        assertEquals(ConfigState.CACHED, offline.refreshNow())
        assertEquals(cdsUrl, offline.playbackConfig.url)
    }

    @Test
    fun reportsAnErrorWithNeitherServerNorCache() {
        // No server is started in this test, so a refresh from this base URL cannot download, and
        // nothing has been cached before it.
        System.setProperty("qub.config.baseUrl", "http://127.0.0.1:9/mobile-service/v1/")
        assertEquals(ConfigState.ERROR, configService().refreshNow())
        assertEquals(ConfigState.ERROR, configService(online = false).refreshNow())
    }
}
