/*
 * Covers the mini player's speaker button after a guest has started an episode through Listening.
 * Robolectric's activity shadow records the permission request, and the test answers it by calling
 * onRequestPermissionsResult itself, granting or denying BLUETOOTH_CONNECT. When granted, the
 * sheet tagged bottom_sheet_speaker is read through its visible texts. Tapping its Cast row must
 * then swap the sheet for the guest restriction dialog.
 */
package app.speakers

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.media.MediaRouter
import app.connection3.GuestRestrictionDialogFragment
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.RealTimeAudioTrack
import testing.Listening

/**
 * The mini player's speaker button asks for the Bluetooth permission, then opens the
 * speaker sheet with, MediaRouter reporting no Cast device, the generic Cast entry; a guest who
 * chooses Cast is asked to sign in (guest restriction dialog) and the sheet closes. A refused
 * permission opens no sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class SpeakerMenuTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Collects the non-blank texts of TextViews under view, depth first. A view that isn't shown
     * contributes nothing, and neither do its children.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGuestChoosingCastIsAskedToSignIn() {
        val main = Listening.openHome(start) as FragmentActivity
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))
        // The speaker button is tapped only once its mini player container is shown.
        start.waitUntil(5_000) { main.findViewById<View>(R.id.miniPlayerFragmentContainer).isShown }

        main.findViewById<View>(R.id.miniPlayerSpeakerButton).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT), request.requestedPermissions.toList())
        // Grants the permission at the app level as well, so later permission checks pass and not
        // just this callback.
        shadowOf(start.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        start.waitUntil(3_000) { main.supportFragmentManager.findFragmentByTag("bottom_sheet_speaker") != null }
        val sheet = main.supportFragmentManager.findFragmentByTag("bottom_sheet_speaker") as DialogFragment
        // Confirms that MediaRouter has only default and Bluetooth routes, so the Cast row read
        // below is the generic entry and not a discovered device.
        val castRoutes = MediaRouter.getInstance(main).routes.filter { !it.isDefaultOrBluetooth }
        assertEquals(emptyList<MediaRouter.RouteInfo>(), castRoutes)
        val list = sheet.requireView().findViewById<ViewGroup>(R.id.speakersRecyclerView)
        start.waitUntil(3_000) { texts(list).contains(main.getString(R.string.chromecast)) }
        val rows = texts(list)
        assertTrue(rows.toString(), rows.contains(main.getString(R.string.chromecast)))

        // The row is the RecyclerView child whose own texts include the Cast label.
        val castRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { texts(it).contains(main.getString(R.string.chromecast)) }
        castRow.performClick()
        start.waitUntil(3_000) { main.supportFragmentManager.fragments.any { it is GuestRestrictionDialogFragment } }
        assertTrue(main.supportFragmentManager.fragments.toString(), main.supportFragmentManager.fragments.any { it is GuestRestrictionDialogFragment })
        // The sheet must have been removed, not left under the dialog.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aRefusedBluetoothPermissionOpensNoSheet() {
        val main = Listening.openHome(start) as FragmentActivity
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))

        main.findViewById<View>(R.id.miniPlayerSpeakerButton).performClick()
        val request = shadowOf(main).lastRequestedPermission
        // Denied with no app-level grant, so the permission stays refused.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A fixed 1 s pause gives a sheet the chance to appear before its absence is checked.
        start.waitUntil(1_000) { false }

        assertEquals(null, main.supportFragmentManager.findFragmentByTag("bottom_sheet_speaker"))
    }
}
