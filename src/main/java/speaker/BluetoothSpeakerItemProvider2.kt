/*
 * Contract for a source that publishes speaker items and the active one as state flows, with init
 * and dispose.
 */
package speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface BluetoothSpeakerItemProvider2 {
    fun init(coroutineScope: CoroutineScope)
    fun dispose()
    val speakerItems: StateFlow<List<SpeakerItem>>
    val activeSpeakerItem: StateFlow<SpeakerItem?>
}
