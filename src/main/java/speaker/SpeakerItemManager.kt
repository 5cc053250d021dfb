/*
 * Contract for a component exposing the speaker list, the active speaker and a discovery-finished
 * flag as state flows, bounded by init and dispose.
 */
package speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface SpeakerItemManager {
    val speakerItems: StateFlow<List<SpeakerItem>>
    val activeSpeakerItem: StateFlow<SpeakerItem?>
    val isDiscoveryDone: StateFlow<Boolean>

    fun init(coroutineScope: CoroutineScope)
    fun dispose()
}
