package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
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
 * ACTION_DOWNLOAD_COMPLETE as the system does. Removing the download (after its confirmation) deletes
 * the file and takes the episode out of "My downloads".
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    private val start = AppStart()
    private val title = "Le grand entretien, épisode 1"

    @After
    fun tearDown() = start.stop()

    /** Signs in and downloads the episode from its card's options on the Home tab; the file that landed. */
    private fun download(main: MainActivity): File {
        start.finishSplash()
        start.signIn()
        start.waitUntil(5_000) { false }
        options(main, R.string.download)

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
        return landed
    }

    private fun options(main: MainActivity, item: Int) {
        Taps.cardOptions(main, title)
        start.waitUntil(3_000) { false }
        Taps.tap(Taps.topDialog()!!, main.getString(item))
        start.waitUntil(3_000) { false }
    }

    private fun myDownloads(main: MainActivity): List<String> {
        main.findViewById<View>(R.id.navBarLibraryButton).performClick()
        start.waitUntil(4_000) { false }
        main.findViewById<View>(R.id.libraryDownloadsContainer).performClick()
        start.waitUntil(4_000) { false }
        return ScreenDump.texts(main)
    }

    @Test
    fun aDownloadedEpisodeLandsAFileAndShowsInMyDownloads() {
        val main = start.launch()
        download(main)
        val texts = myDownloads(main)
        assertTrue(texts.toString(), texts.contains("compose: $title"))
    }

    @Test
    fun aRemovedDownloadLeavesNoFile() {
        val main = start.launch()
        val file = download(main)
        options(main, R.string.remove_from_download)
        val confirm = Taps.texts(Taps.topDialog()!!)
        assertTrue(confirm.toString(), confirm.contains(main.getString(R.string.delete_from_downloads_dialog_message)))
        Taps.tap(Taps.topDialog()!!, main.getString(R.string.delete))
        start.waitUntil(3_000) { false }
        assertFalse("$file", file.exists())
        val texts = myDownloads(main)
        assertFalse(texts.toString(), texts.contains("compose: $title"))
    }
}
