/*
 * Fills a story card from a ContentDto: it loads an image URL chosen from the 2x3 and 1x2
 * aspect-ratio entries, then shows or hides the title, the secondary label and a button with the
 * first primary interest's name. Last, the background behind the text is shown only when some
 * child of the text container is visible, so it must run after the visibility updates.
 */
package ui.instantstory

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import ui.binding.CardItemBinding
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import app.dto.getImageUrlOrDefault
import app.viewutils.setVisibleOrGone

class InstantStoryViewHolder(
    binding: CardItemBinding,
) : ResourcesViewHolder(binding.root) {
    private val imageView: ImageView = binding.imageView
    private val titleView: TextView = binding.title
    private val highlightedView: TextView = binding.highlighted
    private val sourceButton: Button = binding.sourcePrimaryInterestButton
    private val backgroundView: View = binding.backgroundText
    private val textContainer: LinearLayout = binding.textContainer

    /**
     * Data that is not a ContentDto leaves every view as it was from its previous bind.
     */
    override fun bind(data: Any?, position: Int) {
        (data as? ContentDto)?.let {
            loadImageWithoutTransform(
                imageView,
                R.drawable.placeholder_article,
                it.images?.getImageUrlOrDefault(
                    AspectRatioIdentifier.AR2x3,
                    AspectRatioIdentifier.AR1x2
                )
            )

            // Only an empty title hides the view; a title of spaces stays visible.
            if (it.title.isEmpty()) {
                titleView.visibility = View.GONE
            } else {
                titleView.visibility = View.VISIBLE
                titleView.text = it.title
            }

            if (it.secondaryLabel.isNullOrEmpty()) {
                highlightedView.visibility = View.GONE
            } else {
                highlightedView.visibility = View.VISIBLE
                highlightedView.text = it.secondaryLabel
            }

            // Only the first primary interest is used; no interests or an empty list hides the
            // button.
            val primaryInterestName =
                it.interests?.primaries?.firstOrNull()?.name
            if (primaryInterestName.isNullOrEmpty()) {
                sourceButton.visibility = View.GONE
            } else {
                sourceButton.visibility = View.VISIBLE
                sourceButton.text = primaryInterestName
            }

            // firstOrNull finds any visible child; if every child of textContainer is gone, the
            // background is hidden too.
            backgroundView.setVisibleOrGone(textContainer.children.firstOrNull { it.isVisible } != null)
        }
    }
}
