package app.speakers

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.media.MediaRouter
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.Listening

/**
 * Job 34: the mini player's speaker button asks for the Bluetooth permission, then opens the
 * speaker sheet with this device and, MediaRouter reporting no Cast device, the generic Cast
 * entry; choosing Cast there says that no device is available.
 */
@RunWith(RobolectricTestRunner::class)
class SpeakerMenuTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSpeakerSheetListsTheSpeakersAndHasNoCastDevice() {
        val main = Listening.openHome(start) as FragmentActivity
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))
        start.waitUntil(5_000) { main.findViewById<View>(R.id.miniPlayerFragmentContainer).isShown }

        main.findViewById<View>(R.id.miniPlayerSpeakerButton).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT), request.requestedPermissions.toList())
        shadowOf(start.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        start.waitUntil(3_000) { main.supportFragmentManager.findFragmentByTag("bottom_sheet_speaker") != null }
        val sheet = main.supportFragmentManager.findFragmentByTag("bottom_sheet_speaker") as DialogFragment
        val castRoutes = MediaRouter.getInstance(main).routes.filter { !it.isDefaultOrBluetooth }
        assertEquals(emptyList<MediaRouter.RouteInfo>(), castRoutes)
        val list = sheet.requireView().findViewById<ViewGroup>(R.id.speakersRecyclerView)
        start.waitUntil(3_000) { texts(list).contains(main.getString(R.string.chromecast)) }
        val rows = texts(list)
        assertTrue(rows.toString(), rows.contains(main.getString(R.string.chromecast)))

        val castRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { texts(it).contains(main.getString(R.string.chromecast)) }
        castRow.performClick()
        start.waitUntil(3_000) { main.supportFragmentManager.findFragmentByTag("ComposeDialogFragment") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("ComposeDialogFragment") as DialogFragment
        assertEquals(R.string.no_device_available, dialog.requireArguments().getInt("EXTRA_TITLE_RES"))
        assertEquals(R.string.chromecast_no_device_message, dialog.requireArguments().getInt("EXTRA_MESSAGE_RES"))
    }
}
