/*
 * Binds one speaker to a list row built from an image-and-text layout. It takes the row's title
 * and icon from SpeakerItemDisplay, so the list matches the shared speaker labels.
 */
package app.speakers

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sydarix.qub.media.speaker.SpeakerItem

import ui.binding.ImageTextBinding

class SpeakerViewHolder(
    binding: ImageTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The binding's text and image views are kept here so each bind call reuses them rather than
     * looking them up again.
     */
    private val textView: TextView = binding.otherScoresSportFilterNameTextView
    private val imageView: ImageView = binding.otherScoresSportFilterIconImageView

    private fun setIcon(speakerItem: SpeakerItem) {
        val iconResource = SpeakerItemDisplay.getIconResource(speakerItem)
        imageView.setImageResource(iconResource)
    }

    private fun setTitle(speakerItem: SpeakerItem) {
        // Uses the row's own context to resolve the fallback label strings.
        val context = itemView.context
        val title = SpeakerItemDisplay.getDisplayTitle(context, speakerItem)
        textView.text = title
    }

    /**
     * Every call overwrites both the title and the icon. This matters because recycled rows still
     * hold the previous speaker's values.
     */
    fun bind(speakerItem: SpeakerItem) {
        setTitle(speakerItem)
        setIcon(speakerItem)
    }
}
