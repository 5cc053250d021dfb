package app.config2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.config.ConfigProvider
import app.di3.RetrofitServiceDefinition
import app.env.EnvironmentStore
import app.logging.Logger
import app.network2.ConnectivityChecker
import app.network3.UserAgentBuilderImpl
import com.sydarix.qub.common.configuration.ConfigAppName
import com.sydarix.qub.common.configuration.ConfigState
import crashlog.CrashlyticsLogger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import prefs.SharedPreferencesStore
import server.ReplacementServer

/** The downloaded configuration (job 1): fetched from the server, cached, and the fallbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigServiceTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesStore(context.getSharedPreferences("config-test", Context.MODE_PRIVATE))
    private var server: ReplacementServer? = null

    private fun startServer() = ReplacementServer().start().also {
        server = it
        System.setProperty("qub.config.baseUrl", it.configBaseUrl)
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("qub.config.baseUrl")
    }

    /** ConfigService as the app's definitions build it; only the online check and logger are the test's. */
    private fun configService(online: Boolean = true): ConfigProvider {
        val koin = koinApplication {
            modules(module {
                single<app.network2.MoshiBuilder>(named("CONFIG_MOSHI")) { ConfigMoshiFactory }
                single<app.network2.UserAgentBuilder> { UserAgentBuilderImpl(context, "qub-test") }
                factory<ConfigApi> { RetrofitServiceDefinition.instance(this, it) }
            })
        }.koin
        val api = koin.get<ConfigApi>()
        return ConfigService(
            configApiService = api,
            propertiesService = prefs,
            environmentResolver = EnvironmentStore(prefs),
            appName = ConfigAppName.UNIVERSEL,
            appVersion = "3.33.2",
            connectionUtils = object : ConnectivityChecker {
                override fun checkConnectivity(connectivityManager: ConnectivityManager) = online
            },
            connectivityManager = context.getSystemService(ConnectivityManager::class.java),
            loggerService = SilentLogger,
            crashlyticsWrapper = CrashlyticsLogger(),
        )
    }

    private fun ConfigProvider.refreshNow(): ConfigState? {
        runBlocking { refresh() }
        ShadowLooper.idleMainLooper()
        return configState.value
    }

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
        val cdsUrl = configService().also { it.refreshNow() }.playbackConfig.url
        server.stop()
        this.server = null

        val offline = configService()
        assertEquals(ConfigState.CACHED, offline.refreshNow())
        assertEquals(cdsUrl, offline.playbackConfig.url)
    }

    @Test
    fun reportsAnErrorWithNeitherServerNorCache() {
        System.setProperty("qub.config.baseUrl", "http://127.0.0.1:9/mobile-service/v1/")
        assertEquals(ConfigState.ERROR, configService().refreshNow())
        assertEquals(ConfigState.ERROR, configService(online = false).refreshNow())
    }

    private object SilentLogger : Logger {
        override fun logThrowable(throwable: Throwable) = Unit
        override fun debug(message: String, vararg args: Any?) = Unit
        override fun info(message: String, vararg args: Any?) = Unit
        override fun warn(message: String, vararg args: Any?) = Unit
        override fun error(t: Throwable, message: String, vararg args: Any?) = Unit
    }
}
