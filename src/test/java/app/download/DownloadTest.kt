/*
 * Drives the app through AppStart on episode cards. Robolectric's DownloadManager shadow holds the
 * requests, and systemDownload completes one of them with an HTTP fetch from the test backend and
 * the completion broadcast. The helpers must run in order: sign in, pick an option, then let
 * systemDownload finish the single recorded request. Each test launches the app afresh, and
 * AppStart is stopped after each.
 */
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
import org.junit.Assert.assertEquals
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
 * "Download" in an audio episode's options hands the file to the system's DownloadManager;
 * the file lands where the app keeps its downloads and the episode shows in "My downloads".
 * Robolectric's DownloadManager only records requests, so the test plays the system's part: it
 * fetches the request's address and writes the bytes to the request's destination, then broadcasts
 * ACTION_DOWNLOAD_COMPLETE as the system does. Removing the download (after its confirmation) deletes
 * the file and takes the episode out of "My downloads". A download that fails (its broadcast comes
 * without a file) is offered again, and cancelling a queued download while one runs starts no other.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    private val start = AppStart()
    /**
     * The card this file downloads by default. options and myDownloads match it by this exact
     * text.
     */
    private val title = "Le grand entretien, épisode 1"

    @After
    fun tearDown() = start.stop()

    /** Signs in and downloads the episode from its card's options on the Home tab; the file that landed. */
    private fun download(main: MainActivity): File {
        signIn()
        options(main, R.string.download)
        // requestCount counts the requests the shadow recorded. Exactly one means the tap queued
        // this episode and nothing else.
        assertTrue("nothing was handed to the DownloadManager", shadowOf(downloadManager(main)).requestCount == 1)
        val (destination, bytes) = systemDownload(main)
        // If the destination ends in .TMP, the finished file is expected under the name without
        // it, so ep.mp3.TMP becomes ep.mp3. Without that suffix the path is used unchanged.
        val landed = File(destination.path.removeSuffix(".TMP"))
        assertTrue("$landed", landed.exists())
        assertArrayEquals(bytes, landed.readBytes())
        return landed
    }

    private fun signIn() {
        start.finishSplash()
        start.signIn()
        // The predicate is never true, so this waits the whole five seconds for signing in to
        // finish.
        start.waitUntil(5_000) { false }
    }

    private fun downloadManager(main: MainActivity) = main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * The system's part: the transfer (none if the download [fails]), then the completion broadcast.
     * The request's destination and the bytes written there.
     */
    private fun systemDownload(main: MainActivity, fails: Boolean = false): Pair<File, ByteArray> {
        val downloads = downloadManager(main)
        // The cursor's first row gives the download id. Callers have exactly one request recorded,
        // so that row is the one just queued. use closes the cursor even when a column lookup
        // throws.
        val id = downloads.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(downloads).getRequest(id)
        val destination = File(shadowOf(request).destination.path!!)
        // The bytes are fetched from the request's address even for a failed download. Callers
        // compare them only when the file was written.
        val bytes = OkHttpClient().newCall(Request.Builder().url(shadowOf(request).uri.toString()).build()).execute().body!!.bytes()
        // A failed download leaves no file.
        if (!fails) {
            destination.parentFile!!.mkdirs()
            destination.writeBytes(bytes)
        }
        // The DownloadManager sends it holding the permission the app's receiver asks of senders.
        shadowOf(main.application).grantPermissions("android.permission.SEND_DOWNLOAD_COMPLETED_INTENTS")
        // The id extra tells the app's receiver which download ended. With fails set, no file
        // exists at the destination when the broadcast arrives.
        main.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Gives the receiver three seconds to react before the caller checks files or screens.
        start.waitUntil(3_000) { false }
        return destination to bytes
    }

    /**
     * Opens the episode's card options, then taps the entry labelled with the string resource
     * item, pausing after each step.
     */
    private fun options(main: MainActivity, item: Int, episode: String = title) {
        Taps.cardOptions(main, episode)
        start.waitUntil(3_000) { false }
        Taps.tap(Taps.topDialog()!!, main.getString(item))
        start.waitUntil(3_000) { false }
    }

    /**
     * Goes to Library, then its downloads section, and returns every text on screen for the caller
     * to search.
     */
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

    @Test
    fun aFailedSystemDownloadIsOfferedAgain() {
        val main = start.launch()
        signIn()
        options(main, R.string.download)
        // The broadcast arrives with no file written, which the app must treat as a failed
        // download.
        systemDownload(main, fails = true)
        // The episode isn't downloaded: its options offer the download again.
        Taps.cardOptions(main, title)
        start.waitUntil(3_000) { false }
        val items = Taps.texts(Taps.topDialog()!!)
        assertTrue(items.toString(), items.contains(main.getString(R.string.download)))
    }

    @Test
    fun cancellingAQueuedDownloadStartsNoOtherWhileOneRuns() {
        val main = start.launch()
        signIn()
        options(main, R.string.download)
        // Only the first of these three requests reaches the DownloadManager. systemDownload is
        // never called, so that first download stays running.
        options(main, R.string.download, "Dans le studio, épisode 1")
        options(main, R.string.download, "Dans le studio, épisode 2")
        options(main, R.string.cancel_download, "Dans le studio, épisode 1")
        // The cancel confirmation is answered with its delete button.
        Taps.tap(Taps.topDialog()!!, main.getString(R.string.delete))
        start.waitUntil(3_000) { false }
        // One download at a time: the other queued episode waits while the first runs.
        assertEquals("requests handed to the DownloadManager", 1, shadowOf(downloadManager(main)).requestCount)
    }
}
