/*
 * Marks the device speaker always selectable, bluetooth only with a non-blank address, and cast
 * only when route info exists.
 */
package app.speaker

import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem

class DefaultSpeakerFilter : SpeakerFilter {
    override fun isSelectable(speakerItem: SpeakerItem): Boolean {
        return when (speakerItem.type) {
            SpeakerType.DEVICE -> true
            SpeakerType.BLUETOOTH -> speakerItem.address.isNullOrBlank().not()
            SpeakerType.CAST -> speakerItem.routeInfo != null
        }
    }
}
