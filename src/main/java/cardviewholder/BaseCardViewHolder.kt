/*
 * Base for card view holders that, at construction, turns the subclass's dp item width into a
 * pixel size. Subclasses supply the width and their own typed bind.
 */
package cardviewholder

import android.view.View
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.dpToPixels

abstract class BaseCardViewHolder(
    itemView: View,
    private val useSmallStyle: Boolean = false
) : ResourcesViewHolder(itemView) {
    private var itemSizePx: Int = 0

    init {
        updateItemSize()
    }

    abstract fun getItemWidthDp(): Float

    /**
     * Empty generic bind; subclasses add typed bind overloads and do their rendering there.
     */
    override fun bind(item: Any?, position: Int) {}

    fun dpToPx(widthInDpi: Float) =
        itemView.context.dpToPixels(widthInDpi)

    fun updateItemSize() {
        itemSizePx = dpToPx(getItemWidthDp())
    }
}
