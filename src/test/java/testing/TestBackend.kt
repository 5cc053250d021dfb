/*
 * Owns the ReplacementServer's lifecycle and the system properties through which the config
 * client, Catalog and MountPlayer get their base URLs. startOn sets these properties and stop
 * clears them, so one test's server does not leak into the next. onlineDevice sets up the shadow
 * connectivity service the way the app's checks expect online. configService builds a
 * ConfigService in a separate koinApplication, so config tests run without starting the app, and
 * refreshNow runs one refresh to completion.
 */
package testing

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.config.ConfigProvider
import app.config2.ConfigApi
import app.config2.ConfigMoshiFactory
import app.config2.ConfigService
import app.di3.RetrofitServiceDefinition
import app.env.EnvironmentStore
import app.logging.Logger
import app.radio.MountPlayer
import com.brightcove.player.edge.Catalog
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import app.network3.UserAgentBuilderImpl
import com.sydarix.qub.common.configuration.ConfigAppName
import com.sydarix.qub.common.configuration.ConfigState
import crashlog.CrashlyticsLogger
import kotlinx.coroutines.runBlocking
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import prefs.SharedPreferencesStore
import server.ReplacementServer

/** The replacement server and the app's config client pointed at it, as the tests need them. */
class TestBackend(private val context: Application) {

    /**
     * A separate preferences file, shared by the ConfigService built here and its
     * EnvironmentStore, so values written through one are seen by the other.
     */
    val prefs = SharedPreferencesStore(context.getSharedPreferences("test-backend", Context.MODE_PRIVATE))
    /**
     * Null before start and after stop.
     */
    var server: ReplacementServer? = null
        private set

    /**
     * Port 0 lets the system pick a free port, so repeated runs don't collide.
     */
    fun start(): ReplacementServer = startOn(0)

    /**
     * The server on [port] (0: any free port), and the app's config client, the Brightcove catalog
     * stand-in and the Triton stand-in's live streams pointed at it.
     */
    fun startOn(port: Int): ReplacementServer = ReplacementServer(port = port).start().also {
        server = it
        System.setProperty("qub.config.baseUrl", it.configBaseUrl)
        // Each base sits under the same server root: the catalog under /playback/v1 and live
        // streams under /live/.
        System.setProperty(Catalog.BASE_URL_PROPERTY, it.baseUrl + "/playback/v1")
        System.setProperty(MountPlayer.BASE_URL_PROPERTY, it.baseUrl + "/live/")
    }

    /** The device's active network has internet, as the app's connectivity checks expect online. */
    fun onlineDevice() {
        // Normal permissions are granted at install on a device; Robolectric grants them on request.
        shadowOf(context).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // A new capability set is empty, so the internet capability has to be added explicitly.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Affects only the network that is active now.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun stop() {
        // Without a prior start, or on a second call, server is null and no server is touched.
        server?.stop()
        server = null
        System.clearProperty("qub.config.baseUrl")
        System.clearProperty(Catalog.BASE_URL_PROPERTY)
        System.clearProperty(MountPlayer.BASE_URL_PROPERTY)
    }

    /** ConfigService as the app's definitions build it; only the online check and logger are the test's. */
    fun configService(online: Boolean = true): ConfigProvider {
        // A standalone koinApplication that is not started globally, so it sits beside the app's
        // own Koin and is dropped after this call.
        val koin = koinApplication {
            modules(module {
                single<MoshiBuilder>(named("CONFIG_MOSHI")) { ConfigMoshiFactory }
                single<UserAgentBuilder> { UserAgentBuilderImpl(context, "qub-test") }
                factory<ConfigApi> { RetrofitServiceDefinition.instance(this, it) }
            })
        }.koin
        // Only the connectivity check and the logger differ from the app's own setup; online=false
        // makes every check report offline.
        return ConfigService(
            configApiService = koin.get(),
            propertiesService = prefs,
            environmentResolver = EnvironmentStore(prefs),
            appName = ConfigAppName.UNIVERSEL,
            appVersion = "3.33.2",
            connectionUtils = object : ConnectivityChecker {
                // The manager argument is ignored; the answer is fixed by online.
                override fun checkConnectivity(connectivityManager: ConnectivityManager) = online
            },
            connectivityManager = context.getSystemService(ConnectivityManager::class.java),
            loggerService = SilentLogger,
            crashlyticsWrapper = CrashlyticsLogger(),
        )
    }

    /**
     * Discards every log call, so config tests print nothing.
     */
    object SilentLogger : Logger {
        override fun logThrowable(throwable: Throwable) = Unit
        override fun debug(message: String, vararg args: Any?) = Unit
        override fun info(message: String, vararg args: Any?) = Unit
        override fun warn(message: String, vararg args: Any?) = Unit
        override fun error(t: Throwable, message: String, vararg args: Any?) = Unit
    }
}

/**
 * Runs the suspending refresh to completion on the calling thread, then idles the main looper so
 * work the refresh posted there runs before configState is read; returns null when no state is
 * held.
 */
fun ConfigProvider.refreshNow(): ConfigState? {
    runBlocking { refresh() }
    ShadowLooper.idleMainLooper()
    return configState.value
}
