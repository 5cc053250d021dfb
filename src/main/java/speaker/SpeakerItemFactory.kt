/*
 * Contract for building speaker items per speaker type; the cast route and Bluetooth device
 * default to null, so callers may omit them.
 */
package speaker

import android.bluetooth.BluetoothDevice
import androidx.mediarouter.media.MediaRouter
import com.sydarix.qub.media.speaker.SpeakerItem

interface SpeakerItemFactory {
    fun createDefaultSpeakerItem(): SpeakerItem
    fun createCastSpeakerItem(castRoute: MediaRouter.RouteInfo? = null): SpeakerItem
    fun createBluetoothSpeakerItem(device: BluetoothDevice? = null): SpeakerItem
}
