/*
 * Base for multi-content list rows. It keeps the optional data click listener and reads image
 * sizes once per holder from the item view's resources at construction.
 */
package app.multicontent3

import android.view.View
import cardviewholder.BaseCardViewHolder
import com.netcosports.andjdm.R
import multicontent.MultiContentDataOnClickListener

abstract class MultiContentViewHolder(
    itemView: View,
    private val multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    useSmallStyle: Boolean = false
) : BaseCardViewHolder(itemView, useSmallStyle) {

    private var smallImageSize: Int =
        dpToPx(itemView.context.resources.getDimension(R.dimen.standalone_bottom_bar_source_image_height))
    /**
     * The raw dimension is kept as a Float alongside the converted Int size on the next line.
     */
    private var fullImageDimension: Float =
        itemView.context.resources.getDimension(R.dimen.standalone_bottom_bar_full_source_image_height)
    private var fullImageSize: Int = dpToPx(fullImageDimension)
}
