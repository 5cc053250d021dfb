/*
 * Builds the filter header in code: a horizontal row with one button per filter, in the enum's
 * declared order, placed in a scroll view so the row can scroll sideways when the buttons don't
 * fit. Each button's label comes from labelOf, and its click passes filter.toMediaTypes() to the
 * listener.
 */
package videofilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import headers.OnHeaderListener

/**
 * Header of the video library "see all": one button per [VideoParentSectionFilterEnum]; a tap
 * hands the filter's media types to the listener (a null listener ignores taps).
 */
internal class VideoParentFilterFragment(private val onHeaderListener: OnHeaderListener?) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        VideoParentSectionFilterEnum.entries.forEach { filter ->
            row.addView(Button(context).apply {
                text = getString(labelOf(filter))
                // Keeps the label's own letter case instead of the button's default capitals.
                isAllCaps = false
                setOnClickListener { onHeaderListener?.onMediaTypesSelected(filter.toMediaTypes()) }
            })
        }
        return HorizontalScrollView(context).apply {
            // Hides the scroll bar; the row still scrolls.
            isHorizontalScrollBarEnabled = false
            addView(row)
        }
    }

    /**
     * The when covers every filter and has no else branch, so adding an enum entry stops
     * compilation until that entry gets a label here.
     */
    private fun labelOf(filter: VideoParentSectionFilterEnum): Int = when (filter) {
        VideoParentSectionFilterEnum.ALL -> R.string.library_filter_video_parent_all
        VideoParentSectionFilterEnum.SHOW -> R.string.library_filter_video_parent_show
        VideoParentSectionFilterEnum.MOVIE -> R.string.library_filter_video_parent_movie
        VideoParentSectionFilterEnum.DOCUMENTARY -> R.string.library_filter_video_parent_documentary
        VideoParentSectionFilterEnum.PERFORMANCE -> R.string.library_filter_video_parent_performance
    }
}
