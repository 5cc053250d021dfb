/*
 * Filter click listener fixed to video parent section filters.
 */
package videofilter

import app.filter.FilterClickListener
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum

interface SectionFilterClickListener : FilterClickListener<VideoParentSectionFilterEnum>
