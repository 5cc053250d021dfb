/*
 * Contract for one speaker source with state flows for its items and active item, plus init, start
 * and stop lifecycle calls.
 */
package speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface SpeakerItemProvider {
    val speakerItems: StateFlow<List<SpeakerItem>>
    val activeSpeakerItem: StateFlow<SpeakerItem?>
    fun start(coroutineScope: CoroutineScope)
    fun stop()
    fun init(coroutineScope: CoroutineScope)
}
