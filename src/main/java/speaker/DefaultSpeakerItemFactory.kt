/*
 * Builds speaker items for the device speaker, cast routes and Bluetooth devices, each tagged with
 * its speaker type.
 */
package speaker

import android.bluetooth.BluetoothDevice
import androidx.mediarouter.media.MediaRouter
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem

class DefaultSpeakerItemFactory : SpeakerItemFactory {

    override fun createDefaultSpeakerItem(): SpeakerItem = SpeakerItem(SpeakerType.DEVICE)

    /**
     * A null route gives a cast item with null name and data, which the cast provider offers as
     * its generic entry.
     */
    override fun createCastSpeakerItem(castRoute: MediaRouter.RouteInfo?): SpeakerItem =
        SpeakerItem(
            type = SpeakerType.CAST,
            name = castRoute?.name,
            data = castRoute,
        )

    /**
     * The Bluetooth address is stored as the audio device id.
     */
    override fun createBluetoothSpeakerItem(device: BluetoothDevice?): SpeakerItem =
        SpeakerItem(
            type = SpeakerType.BLUETOOTH,
            name = device?.name,
            audioDeviceId = device?.address,
        )

}
