/*
 * Maps a speaker's type to the icon and label shown for it in the speaker list. Both lookups
 * switch on the same three types, so each row's icon and title always agree on the kind of output.
 */
package app.speakers

import android.content.Context

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem

object SpeakerItemDisplay {

    /**
     * The `when` has no else branch, so it covers every SpeakerType. Adding a type will fail to
     * compile here until it gets an icon.
     */
    fun getIconResource(speakerItem: SpeakerItem): Int {
        return when (speakerItem.type) {
            SpeakerType.DEVICE -> {
                R.drawable.ic_device
            }

            SpeakerType.BLUETOOTH -> {
                R.drawable.ic_bluetooth
            }

            SpeakerType.CAST -> {
                R.drawable.ic_cast
            }
        }
    }

    // Falls back to a generic label when the speaker has no title of its own.
    fun getDisplayTitle(context: Context, speakerItem: SpeakerItem): String {
        return when (speakerItem.type) {
            // A DEVICE speaker ignores any title it carries and always shows the same fixed label.
            SpeakerType.DEVICE -> context.getString(R.string.this_device)
            SpeakerType.BLUETOOTH -> {
                speakerItem.title ?: context.getString(R.string.bluetooth)
            }

            SpeakerType.CAST -> {
                speakerItem.title ?: context.getString(R.string.chromecast)
            }
        }
    }
}
