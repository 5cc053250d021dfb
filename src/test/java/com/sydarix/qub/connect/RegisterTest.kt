/*
 * Walks the register path. The connection screen's secondary button starts ConnectActivity for a
 * result, and Robolectric builds that activity from the intent; its WebView must load a page whose
 * path ends in /register. OkHttp fetches that page and posts the filled-in form. The redirect the
 * server answers with is fed to the WebView's client as if the WebView had followed it. The result
 * goes back to MainActivity, and the session must hold the new email with Home current.
 */
package com.sydarix.qub.connect

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import androidx.navigation.findNavController
import app.session.SessionApi
import com.netcosports.andjdm.R
import com.sydarix.qub.connect.presentation.ConnectActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** "Create an account" on the first-start connection screen opens the register page; the new account ends signed in. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun aNewAccountEndsSignedIn() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionSecondaryButton).performClick()
        // A 500 ms pause so the activity start is recorded before it is read.
        start.waitUntil(500) { false }
        val request = shadowOf(main).nextStartedActivityForResult
        val connect = Robolectric.buildActivity(ConnectActivity::class.java, request.intent).setup().get()
        val webView = connect.findViewById<WebView>(R.id.authenticationWebView)
        val pageUrl = shadowOf(webView).lastLoadedUrl
        assertTrue(pageUrl, Uri.parse(pageUrl).path!!.endsWith("/register"))

        // The user fills in the register page (the WebView's part is played by an HTTP client).
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        val page = browser.newCall(Request.Builder().url(pageUrl).build()).execute().body!!.string()
        assertTrue(page, page.contains("Create an account"))
        val form = FormBody.Builder().apply {
            // Every hidden field on the page is sent back unchanged, along with the three
            // filled-in fields.
            Regex("""type="hidden" name="([^"]+)" value="([^"]*)"""").findAll(page).forEach { add(it.groupValues[1], it.groupValues[2]) }
            add("email", "sam.gagnon@example.test")
            add("given_name", "Sam")
            add("family_name", "Gagnon")
        }.build()
        // Same scheme and host as the page, with the form's path and no query.
        val action = Uri.parse(pageUrl).buildUpon().path("/connect/oauth/register").clearQuery().build().toString()
        // Redirects are not followed, so this Location header is the one the app's WebView client
        // must handle. !! fails the test if the post did not redirect.
        val redirect = browser.newCall(Request.Builder().url(action).post(form).build()).execute().header("Location")!!
        // The request is built by hand because the WebView loads nothing here. It describes a
        // main-frame GET redirect to the Location URL.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(start.waitUntil(10_000) { connect.isFinishing })
        // Passes the finished activity's result back to MainActivity by hand.
        shadowOf(main).receiveResult(request.intent, shadowOf(connect).resultCode, shadowOf(connect).resultIntent)
        start.waitUntil(2_000) { false }

        val session = GlobalContext.get().get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))
        assertEquals(Activity.RESULT_OK, shadowOf(connect).resultCode)
        assertTrue(session.isLoggedIn())
        assertEquals("sam.gagnon@example.test", session.getUserEmail())
        assertEquals(R.id.homeFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }
}
