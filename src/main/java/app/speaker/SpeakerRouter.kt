/*
 * Switches audio output to a chosen speaker. Every selection first ends any connected cast
 * session. Then a cast item selects its route, a bluetooth item clears the active device and sets
 * the one at its address, and the device item clears the active bluetooth device. A missing route
 * or address leaves only the cast teardown in effect.
 */
package app.speaker

import androidx.mediarouter.media.MediaRouter
import app.bluetooth.BluetoothConnection as BluetoothA2dpWrapper
import app.cast.CastManager
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem

class SpeakerRouter(
    private val castService: CastManager,
    private val bluetoothA2dpWrapper: BluetoothA2dpWrapper
) : SpeakerSelector {
    override fun selectSpeaker(speakerItem: SpeakerItem) {
        disconnectCastIfConnected()

        when (speakerItem.type) {
            SpeakerType.CAST -> connectCast(speakerItem.routeInfo)
            SpeakerType.BLUETOOTH -> connectBluetooth(speakerItem.address)
            SpeakerType.DEVICE -> disconnectBluetooth()
            else -> {
            }
        }
    }

    /**
     * The active device is cleared before the new address is set, and nothing happens at all when
     * the address is null.
     */
    private fun connectBluetooth(address: String?) {
        address?.let{
            bluetoothA2dpWrapper.clearActiveDevice()
            bluetoothA2dpWrapper.setActiveDeviceByAddress(it)
        }
    }

    private fun connectCast(route: MediaRouter.RouteInfo?) {
        route?.let {
            castService.selectRoute(it)
        }
    }

    private fun disconnectBluetooth() {
        bluetoothA2dpWrapper.clearActiveDevice()
    }

    private fun disconnectCastIfConnected() {
        if (castService.isConnected()) {
            castService.endSession()
        }
    }
}
