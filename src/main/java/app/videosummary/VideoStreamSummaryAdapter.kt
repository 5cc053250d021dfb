/*
 * Shows one video stream content entry as a summary row. mapToItem turns a ContentDto into a
 * VideoStreamSummaryItem. onCreateViewHolder inflates the row layout and wraps its child views in
 * a VideoStreamSummaryHolder. onBindViewHolder passes the inherited item and the position to that
 * holder.
 */
package app.videosummary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.sections.SingleContentAdapter
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.formatTimeRange
import ui.binding.ChipRowBinding

class VideoStreamSummaryAdapter : SingleContentAdapter() {

    override fun mapToItem(item: ContentDto?): Any {
        // Any other ContentDto type, or null, becomes null here. Title, channelSource and logoUrl
        // are then null, and the caption depends on what formatTimeRange returns for two null
        // dates.
        val videoStreamDto: VideoStreamDto? = item as? VideoStreamDto
        return VideoStreamSummaryItem(
            title = videoStreamDto?.directLabel,
            caption = formatTimeRange(videoStreamDto?.startDate, videoStreamDto?.endDate),
            channelSource = videoStreamDto?.channelSource,
            logoUrl = videoStreamDto?.channelWhiteLogo?.url,
        )
    }

    /**
     * A VideoStreamSummaryHolder goes through rebind, which calls bind. The elvis fallback runs
     * only when the cast fails, since rebind returns Unit, so other holder types use their own
     * bind.
     */
    override fun onBindViewHolder(holder: ResourcesViewHolder, position: Int) {
        (holder as? VideoStreamSummaryHolder)?.rebind(item, position) ?: holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourcesViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.include_video_stream_summary, parent, false)

        // A required child view that is missing fails at once with a NullPointerException that
        // names the resource, before any holder is built.
        val captionView = ViewBindings.findChildViewById<TextView>(binding, R.id.videoStreamSummaryCaption)
            ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(R.id.videoStreamSummaryCaption))
        val logoView = ViewBindings.findChildViewById<ImageView>(binding, R.id.videoStreamSummaryLogo)
            ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(R.id.videoStreamSummaryLogo))
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val rootLayout = binding as ConstraintLayout
        val titleView = ViewBindings.findChildViewById<TextView>(binding, R.id.videoStreamSummaryTitle)
            ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(R.id.videoStreamSummaryTitle))

        // The same root layout fills two constructor slots. The order of the three child views
        // must match ChipRowBinding's constructor, because the holder reads them back by property
        // name.
        return VideoStreamSummaryHolder(ChipRowBinding(logoView, captionView, titleView, rootLayout, rootLayout))
    }
}
