/*
 * Gives the shared filter adapter a label string for each video parent section filter, with one
 * fixed string resource per enum constant.
 */
package videofilter

import android.view.View
import app.filter.BaseSectionFilterAdapter
import app.typography.ThemeProvider
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum

class SectionFilterAdapter(
    sectionFilterOnClickListener: SectionFilterClickListener,
    items: List<VideoParentSectionFilterEnum>,
    themeProvider: ThemeProvider
) : BaseSectionFilterAdapter<VideoParentSectionFilterEnum>(sectionFilterOnClickListener, items, themeProvider) {

    override fun getTitleResId(itemView: View, sectionFilter: VideoParentSectionFilterEnum): Int {
        // The when is exhaustive over all five constants with no else branch, so a new constant
        // fails to compile until it gets a label here.
        return when (sectionFilter) {
            VideoParentSectionFilterEnum.ALL -> R.string.library_filter_video_parent_all
            VideoParentSectionFilterEnum.DOCUMENTARY -> R.string.library_filter_video_parent_documentary
            VideoParentSectionFilterEnum.MOVIE -> R.string.library_filter_video_parent_movie
            VideoParentSectionFilterEnum.PERFORMANCE -> R.string.library_filter_video_parent_performance
            VideoParentSectionFilterEnum.SHOW -> R.string.library_filter_video_parent_show
        }
    }
}
