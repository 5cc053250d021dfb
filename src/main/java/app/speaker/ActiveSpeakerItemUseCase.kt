/*
 * Contract for starting speaker tracking and observing the single currently active speaker.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface ActiveSpeakerItemUseCase {
    fun start(coroutineScope: CoroutineScope)
    fun observeActiveItem(): StateFlow<SpeakerItem>
}
