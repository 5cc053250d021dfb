/*
 * Contract deciding whether a given speaker item may be selected.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem

interface SpeakerFilter {
    fun isSelectable(speakerItem: SpeakerItem): Boolean
}
