/*
 * Picks the grid span resource for a mosaic according to its presentation format.
 */
package multicontent

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum

fun getMosaicSpanCount(presentationFormatEnum: PresentationFormatEnum?): Int {
    // Returns an integer resource id, not a count. MULTI and _2X3 have their own resources, and
    // any other value, null included, uses the default resource.
    return if (presentationFormatEnum == PresentationFormatEnum.MULTI) {
        R.integer.mosaicMultiGridLayoutSpanCount
    } else if (presentationFormatEnum == PresentationFormatEnum._2X3) {
        R.integer.videoMosaicGridLayoutSpanCount
    } else {
        R.integer.mosaicGridLayoutSpanCount
    }
}
