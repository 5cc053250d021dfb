package app.auth

import android.app.Application
import app.config.ConfigProvider
import app.content2.TimberLogger
import app.di.ConnectAuthServiceDef
import app.logging.Logger
import app.moshi2.MoshiFactory
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import app.network3.UserAgentBuilderImpl
import app.prefs.PreferenceStore
import app.session.SessionApi
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.TestBackend
import testing.refreshNow

/** Sign in (job 41): the app's OAuth session against the sign-in stand-in, as the login WebView drives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)
    private val browser = OkHttpClient.Builder().followRedirects(false).build()
    private lateinit var session: SessionApi

    @Before
    fun setUp() {
        backend.start()
        val config = backend.configService().also { it.refreshNow() }
        session = koinApplication {
            modules(module {
                single<ConfigProvider> { config }
                single<PreferenceStore> { backend.prefs }
                single<Logger> { TimberLogger() }
                single<UserAgentBuilder> { UserAgentBuilderImpl(context, "qub-test") }
                single<MoshiBuilder>(named("QUB_NETWORK_MOSHI")) { MoshiFactory }
                single(named("QUB_CONNECT_AUTH_SERVICE")) { ConnectAuthServiceDef(this, it) }
            })
        }.koin.get(named("QUB_CONNECT_AUTH_SERVICE"))
    }

    @After
    fun tearDown() = backend.stop()

    /** Opens the sign-in page at the session's URL and submits it (or cancels): where it redirects to. */
    private fun signInPage(submit: Boolean): String {
        val page = browser.newCall(Request.Builder().url(session.getAuthUrl(emptyMap())!!).build()).execute().body!!.string()
        if (!submit) return Regex("""id="cancel" href="([^"]+)"""").find(page)!!.groupValues[1]
        val form = FormBody.Builder().apply {
            Regex("""name="([^"]+)" value="([^"]*)"""").findAll(page).forEach { add(it.groupValues[1], it.groupValues[2]) }
        }.build()
        val response = browser.newCall(Request.Builder().url(backend.server!!.baseUrl + "/connect/oauth/login").post(form).build()).execute()
        return response.header("Location")!!
    }

    @Test
    fun signsInWithTheCodeAndReadsTheUserFromTheIdToken() {
        val redirect = signInPage(submit = true)
        assertTrue(redirect.startsWith("qub://auth/connection?code="))
        runBlocking { session.exchangeAuthCode(Regex("code=([^&]+)").find(redirect)!!.groupValues[1]) }

        assertTrue(session.isLoggedIn())
        assertEquals("alex.tremblay@example.test", session.getUserEmail())
        assertFalse(session.hasAnySubscription(listOf("premium")))
    }

    @Test
    fun aCancelledSignInLeavesTheUserSignedOut() {
        val redirect = signInPage(submit = false)
        assertTrue(redirect.contains("error=access_denied"))
        assertNull(Regex("code=([^&]+)").find(redirect))
        assertFalse(session.isLoggedIn())
    }
}
