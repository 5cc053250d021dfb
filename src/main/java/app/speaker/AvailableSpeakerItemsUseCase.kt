/*
 * Contract for starting discovery and observing the list of selectable speakers.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface AvailableSpeakerItemsUseCase {
    fun start(coroutineScope: CoroutineScope)
    fun observeAvailableItems(): SharedFlow<List<SpeakerItem>>
}
