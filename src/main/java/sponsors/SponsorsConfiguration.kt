/*
 * Holds input for SponsorsView.bind: the sponsor list, an optional click listener and a
 * shared-line layout flag.
 */
package sponsors

import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import app.itemclick.ItemClickListener

data class SponsorsConfiguration(
    val sponsors: List<MultiContentData>?,
    val navigator: ItemClickListener? = null,
    val isDisplayTitleAndSponsorOnTheSameLine: Boolean = false
)
