/*
 * Fills one summary row from a VideoStreamSummaryItem. bind sets the title and caption text, takes
 * text and background colors from channelSource, and loads the logo. Text is reset on every bind,
 * even to null. Colors and the logo change only when a value is present, so a reused row keeps its
 * earlier colors or image when the new item lacks them. rebind just calls bind.
 */
package app.videosummary

import app.summary.color.getSummaryBackgroundColor
import app.summary.color.getSummaryTextColor
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.loadImage
import ui.binding.ChipRowBinding

class VideoStreamSummaryHolder(binding: ChipRowBinding) : ResourcesViewHolder(binding.root) {

    /**
     * The title goes to the binding's subtitleText view and the caption to its titleText view.
     */
    private val titleView = binding.subtitleText
    private val captionView = binding.titleText
    private val rootLayout = binding.rootLayout
    private val logoView = binding.iconImage

    private fun applyBackgroundColor(channelSource: String?) {
        channelSource?.let {
            // This return leaves only this helper, so a source with no background color leaves the
            // current background as it is.
            val backgroundColor = getSummaryBackgroundColor(rootLayout.context, it) ?: return
            rootLayout.setBackgroundColor(backgroundColor)
        }
    }

    private fun setCaption(caption: String?) {
        captionView.text = caption
    }

    private fun loadLogo(logoUrl: String?) {
        logoUrl?.let {
            logoView.loadImage(it, R.drawable.placeholder_source)
        }
    }

    private fun applyTextColor(channelSource: String?) {
        channelSource?.let {
            // Title and caption share one text color; a null lookup leaves both current colors
            // unchanged.
            val textColor = getSummaryTextColor(titleView.context, it) ?: return
            titleView.setTextColor(textColor)
            captionView.setTextColor(textColor)
        }
    }

    private fun setTitle(title: String?) {
        titleView.text = title
    }

    override fun bind(item: Any?, position: Int) {
        // An item that is null or not a VideoStreamSummaryItem makes every field null, so both
        // texts are cleared and nothing else changes.
        val summaryModel = item as? VideoStreamSummaryItem
        setTitle(summaryModel?.title)
        setCaption(summaryModel?.caption)
        applyTextColor(summaryModel?.channelSource)
        applyBackgroundColor(summaryModel?.channelSource)
        loadLogo(summaryModel?.logoUrl)
    }

    fun rebind(item: Any?, position: Int) {
        bind(item, position)
    }
}
