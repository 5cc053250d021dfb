/*
 * Drives the app's real start sequence under Robolectric. launch starts the TestBackend server,
 * points the config client at it and marks the device online, then creates MainActivity and builds
 * SplashActivity from the very intent MainActivity asked to start for a result. finishSplash and
 * signIn run the main looper through waitUntil until the child activity finishes, then hand its
 * result code and intent back to MainActivity by hand, because separate controllers don't pass
 * results to each other. Calls go in order: launch, finishSplash, then any signIn; stop belongs in
 * teardown.
 */
package testing

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import com.netcosports.andjdm.R
import com.sydarix.qub.connect.presentation.ConnectActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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

    /**
     * The current test's Robolectric application; TestBackend and the network helpers work on this
     * same instance.
     */
    val app: Application = RuntimeEnvironment.getApplication()
    val backend = TestBackend(app)
    lateinit var main: ActivityController<MainActivity>
    /**
     * Null until launchAgainst runs; the private setter keeps other code from swapping out the
     * controller that finishSplash stops.
     */
    var splash: ActivityController<SplashActivity>? = null
        private set
    /**
     * Kept so that the result handed back carries the exact intent MainActivity started, which is
     * how Robolectric finds the matching request code.
     */
    private lateinit var splashRequest: Intent
    /**
     * Server root that signIn posts the login form to; derived in launchAgainst.
     */
    private var serverBase = ""

    /** Starts the replacement server, then MainActivity. */
    fun launch(intent: Intent? = null): MainActivity = launchAgainst(backend.start().configBaseUrl, intent)

    /** Starts MainActivity with the app's config client pointed at [configBaseUrl]. */
    fun launchAgainst(configBaseUrl: String, intent: Intent? = null): MainActivity {
        // Everything before the first "/mobile-service/" is taken as the server root; a URL
        // without that segment is kept whole, since substringBefore then returns its input.
        serverBase = configBaseUrl.substringBefore("/mobile-service/")
        // Set again here because launchAgainst may be given a URL other than the one
        // TestBackend.startOn wrote.
        System.setProperty("qub.config.baseUrl", configBaseUrl)
        backend.onlineDevice()
        // setup() runs create, start, resume and post-create, so MainActivity has already asked
        // for the splash when it returns.
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Throws if MainActivity started no activity for a result, since the next started request
        // is then null.
        splashRequest = shadowOf(main.get()).nextStartedActivityForResult.intent
        // The splash covers MainActivity, which stops until the splash hands back its result.
        main.pause().stop()
        // Built from MainActivity's own request, so the splash gets the same extras it would get
        // on a device.
        splash = Robolectric.buildActivity(SplashActivity::class.java, splashRequest).setup()
        return main.get()
    }

    /** Runs the splash until it closes, then hands its result to MainActivity; false if it stays. */
    fun finishSplash(timeoutMs: Long = 15_000): Boolean {
        // Throws if launch has not run, because splash is null until then.
        val splash = splash!!.get()
        // On timeout the splash stays resumed, MainActivity stays stopped and no result is handed
        // back.
        if (!waitUntil(timeoutMs) { splash.isFinishing }) return false
        // The splash is stopped before MainActivity restarts, so only one of the two is started at
        // a time.
        this.splash!!.pause().stop()
        main.restart()
        // The result is delivered between restart and resume, matching Android, where
        // onActivityResult comes before onResume.
        shadowOf(main.get()).receiveResult(
            splashRequest,
            shadowOf(splash).resultCode,
            shadowOf(splash).resultIntent,
        )
        main.resume()
        // With a predicate that never holds, waitUntil becomes a fixed one-second run of the
        // looper, which lets the work MainActivity posts on resume settle.
        waitUntil(1_000) { false }
        return true
    }

    /**
     * Signs in from the connection screen as a user does: "Connection login" opens ConnectActivity,
     * whose login page (the WebView's part is played by an HTTP client) redirects with a code that
     * the activity's WebViewClient catches; its result goes back to MainActivity. Cancelled: the
     * user leaves the page by its cancel link instead. Returns the ConnectActivity.
     */
    fun signIn(cancel: Boolean = false): ConnectActivity {
        // This assumes the connection screen is showing, meaning finishSplash returned true and no
        // session exists.
        main.get().findViewById<Button>(R.id.connectionPrimaryButton).performClick()
        // Half a second of looper time, so the click's startActivityForResult is recorded before
        // it is read.
        waitUntil(500) { false }
        val request = shadowOf(main.get()).nextStartedActivityForResult
        val connect = Robolectric.buildActivity(ConnectActivity::class.java, request.intent).setup().get()
        val webView = connect.findViewById<WebView>(R.id.authenticationWebView)
        // Redirects are not followed, so the Location carrying the code can be read and passed to
        // the WebViewClient instead of being fetched.
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        // Fetches the URL that ConnectActivity last loaded into its WebView and reads the body as
        // text for the regexes below.
        val page = browser.newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).build()).execute().body!!.string()
        val redirect = if (cancel) {
            // The first anchor with id="cancel" supplies the redirect; the `!!` fails the sign-in
            // if the page has none.
            Regex("""id="cancel" href="([^"]+)"""").find(page)!!.groupValues[1]
        } else {
            val form = FormBody.Builder().apply {
                // Every name/value pair on the page goes into the form in page order, and a value
                // may be empty.
                Regex("""name="([^"]+)" value="([^"]*)"""").findAll(page).forEach { add(it.groupValues[1], it.groupValues[2]) }
            }.build()
            // The form is posted to /connect/oauth/login under the server root, and the reply's
            // Location header becomes the redirect; a reply without one throws.
            browser.newCall(Request.Builder().url(serverBase + "/connect/oauth/login").post(form).build()).execute().header("Location")!!
        }
        // The redirect goes to the activity's own WebViewClient as a main-frame redirect, so the
        // app's URL handling runs unchanged.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // If the activity has not finished within ten seconds, no result is delivered and the
        // unfinished activity is still returned.
        if (waitUntil(10_000) { connect.isFinishing }) {
            shadowOf(main.get()).receiveResult(request.intent, shadowOf(connect).resultCode, shadowOf(connect).resultIntent)
            waitUntil(2_000) { false }
        }
        return connect
    }

    /** Lets the main looper and the app's background work run until [done] or [timeoutMs]. */
    fun waitUntil(timeoutMs: Long, done: () -> Boolean): Boolean {
        // The deadline uses wall-clock time, while the looper below advances Robolectric's paused
        // clock, so background threads get real time and the UI gets simulated time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            // The real sleep gives background threads, such as network calls, time to post their
            // results.
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return done()
    }

    fun stop() {
        // Koin's global context would otherwise outlive the test; stopping it lets the next test's
        // application start its own.
        stopKoin()
        backend.stop()
    }
}
