/*
 * Contract for making a given speaker item the active output.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem

interface SpeakerSelector {
    fun selectSpeaker(speakerItem: SpeakerItem)
}
