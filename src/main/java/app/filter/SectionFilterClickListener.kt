/*
 * Filter click callback with SectionFilterEnum as the item type.
 */
package app.filter

import com.sydarix.qub.common.media.dto.SectionFilterEnum

interface SectionFilterClickListener : FilterClickListener<SectionFilterEnum>
