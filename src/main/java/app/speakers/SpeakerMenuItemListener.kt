/*
 * Callback through which a chosen speaker item is reported to its listener.
 */
package app.speakers

import com.sydarix.qub.media.speaker.SpeakerItem

interface SpeakerMenuItemListener {
    fun onSpeakerSelected(speakerItem: SpeakerItem)
}
