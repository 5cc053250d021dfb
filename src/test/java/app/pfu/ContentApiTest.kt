/*
 * Builds the app's Retrofit client by hand against TestBackend. The configuration is downloaded
 * first so the store base URL points at the local server, and authentication is switched off. Each
 * test calls PfuApiService inside runBlocking and checks either the decoded body or the HTTP
 * status.
 */
package app.pfu

import android.app.Application
import android.net.ConnectivityManager
import app.moshi2.MoshiFactory
import app.network3.NetworkConnectivityChecker
import app.network3.RetrofitProvider
import app.network3.UserAgentBuilderImpl
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntitySubType
import com.sydarix.pfu.mobile.service.v2.model.Entity
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.TestBackend
import testing.refreshNow

/** The content API client (PfuApiService on the app's Retrofit set-up) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentApiTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)
    private lateinit var api: PfuApiService

    @Before
    fun setUp() {
        // The device is marked online before the server starts and the configuration is fetched.
        backend.onlineDevice()
        backend.start()
        val config = backend.configService().also { it.refreshNow() }
        // Authenticator.NONE and an interceptor that proceeds with the request as it is send every
        // call with no token.
        api = RetrofitProvider(
            context = context,
            connectivityManager = context.getSystemService(ConnectivityManager::class.java),
            configService = config,
            authenticator = Authenticator.NONE,
            tokenInterceptor = Interceptor { it.proceed(it.request()) },
            moshiBuilder = MoshiFactory,
            userAgentBuilder = UserAgentBuilderImpl(context, "qub-test"),
            connectivityChecker = NetworkConnectivityChecker(),
        ).createStoreRetrofit().create(PfuApiService::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun homePageDecodesIntoTypedContainers() = runBlocking {
        val page = api.getHomePage("UNIVERSEL", "MOBILE", "HOMEPAGE", false).body()!!
        // Every top-level entity is cast, so one that is not a ContainerEntity fails the test with
        // a ClassCastException.
        val containers = page.associatedEntities.map { it as ContainerEntity }
        assertEquals(ContainerEntitySubType.HERO, containers.first().subType)
        assertTrue(containers.first().associatedEntities.all { it is PresentationEntity })
        assertEquals("Accueil", page.name)
    }

    @Test
    fun entityBySlugIsPagedByCountAndOffset() = runBlocking {
        // Count 2 at offset 0 gives the first two entities and a next link. Offset 2 gives the
        // next two and no next link, so the collection holds four.
        val first = api.getEntity(null, "carrousel-videos", false, 2, 0, null, null, false).body() as Entity
        assertEquals(2, first.associatedEntities.size)
        assertNotNull(first.next)
        val rest = api.getEntity(null, "carrousel-videos", false, 2, 2, null, null, false).body() as Entity
        assertEquals(2, rest.associatedEntities.size)
        assertNull(rest.next)
        // The two pages share no id, so the offset skips exactly what the first page returned.
        assertTrue(first.associatedEntities.map { it.id }.intersect(rest.associatedEntities.map { it.id }.toSet()).isEmpty())
    }

    @Test
    fun unknownSlugIsNotFound() = runBlocking {
        // Only the status is read: an unknown slug answers 404 rather than an empty entity.
        assertEquals(404, api.getEntity(null, "no-such-slug", false, null, null, null, null, false).code())
    }
}
