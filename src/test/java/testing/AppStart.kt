package testing

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.sydarix.qub.universel.MainActivity
import com.sydarix.qub.universel.splash.SplashActivity
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The program as a user starts it: the replacement server, then the manifest's Application and
 * MainActivity, which opens SplashActivity for a result and goes on when the splash hands it back.
 */
class AppStart {

    val app: Application = RuntimeEnvironment.getApplication()
    val backend = TestBackend(app)
    lateinit var main: ActivityController<MainActivity>
    var splash: ActivityController<SplashActivity>? = null
        private set
    private lateinit var splashRequest: Intent

    /** Starts the replacement server, then MainActivity. */
    fun launch(): MainActivity = launchAgainst(backend.start().configBaseUrl)

    /** Starts MainActivity with the app's config client pointed at [configBaseUrl]. */
    fun launchAgainst(configBaseUrl: String): MainActivity {
        System.setProperty("qub.config.baseUrl", configBaseUrl)
        backend.onlineDevice()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        splashRequest = shadowOf(main.get()).nextStartedActivityForResult.intent
        splash = Robolectric.buildActivity(SplashActivity::class.java, splashRequest).setup()
        return main.get()
    }

    /** Runs the splash until it closes, then hands its result to MainActivity; false if it stays. */
    fun finishSplash(timeoutMs: Long = 15_000): Boolean {
        val splash = splash!!.get()
        if (!waitUntil(timeoutMs) { splash.isFinishing }) return false
        shadowOf(main.get()).receiveResult(
            splashRequest,
            shadowOf(splash).resultCode,
            shadowOf(splash).resultIntent,
        )
        waitUntil(1_000) { false }
        return true
    }

    /** Lets the main looper and the app's background work run until [done] or [timeoutMs]. */
    fun waitUntil(timeoutMs: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun stop() {
        stopKoin()
        backend.stop()
    }
}
