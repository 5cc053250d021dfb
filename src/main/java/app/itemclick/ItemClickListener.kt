/*
 * Declares the single callback that carousel item clicks are reported through.
 */
package app.itemclick

import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

fun interface ItemClickListener {
    fun onItemClick(itemTypeOrdinal: Int, multiContentData: MultiContentData)
}
