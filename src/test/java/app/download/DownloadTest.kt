package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.netcosports.andjdm.R
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.ScreenDump
import testing.Taps

/**
 * Job 39: "Download" in an audio episode's options hands the file to the system's DownloadManager;
 * the file lands where the app keeps its downloads and the episode shows in "My downloads".
 * Robolectric's DownloadManager only records requests, so the test plays the system's part: it
 * fetches the request's address and writes the bytes to the request's destination, then broadcasts
 * ACTION_DOWNLOAD_COMPLETE as the system does.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    private val start = AppStart()
    private val title = "Le grand entretien, épisode 1"

    @After
    fun tearDown() = start.stop()

    @Test
    fun aDownloadedEpisodeLandsAFileAndShowsInMyDownloads() {
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        start.waitUntil(5_000) { false }
        Taps.cardOptions(main, title)
        start.waitUntil(3_000) { false }
        Taps.tap(Taps.topDialog()!!, main.getString(R.string.download))
        start.waitUntil(3_000) { false }

        // The system's part: the transfer, then the completion broadcast.
        val downloads = main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val shadow = shadowOf(downloads)
        assertTrue("nothing was handed to the DownloadManager", shadow.requestCount == 1)
        val id = downloads.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadow.getRequest(id)
        val source = shadowOf(request).uri.toString()
        val destination = File(shadowOf(request).destination.path!!)
        val bytes = OkHttpClient().newCall(Request.Builder().url(source).build()).execute().body!!.bytes()
        destination.parentFile!!.mkdirs()
        destination.writeBytes(bytes)
        // The DownloadManager sends it holding the permission the app's receiver asks of senders.
        shadowOf(main.application).grantPermissions("android.permission.SEND_DOWNLOAD_COMPLETED_INTENTS")
        main.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        start.waitUntil(3_000) { false }

        val landed = File(destination.path.removeSuffix(".TMP"))
        assertTrue("$landed", landed.exists())
        assertArrayEquals(bytes, landed.readBytes())

        main.findViewById<View>(R.id.navBarLibraryButton).performClick()
        start.waitUntil(4_000) { false }
        main.findViewById<View>(R.id.libraryDownloadsContainer).performClick()
        start.waitUntil(4_000) { false }
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("compose: $title"))
    }
}
