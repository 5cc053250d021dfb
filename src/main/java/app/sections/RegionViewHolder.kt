/*
 * A view holder base class that adds a clickable region label after the normal bind.
 */
package app.sections

import android.view.View
import android.widget.TextView
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.qub.toolbox.ResourcesViewHolder

abstract class RegionViewHolder(
    itemParentView: View,
    private val regionClickListener: View.OnClickListener?
) : ResourcesViewHolder(itemParentView) {

    abstract fun getRegionTextView(): TextView

    fun bindRegion(item: Any?, userRegion: UserRegionEnum?, position: Int) {
        // The region label is set after bind, so these values take precedence over anything bind
        // did to the same view. A null region hides the label.
        bind(item, position)
        val rt = getRegionTextView()
        rt.visibility = if (userRegion != null) View.VISIBLE else View.GONE
        rt.text = userRegion?.regionName
        rt.setOnClickListener(regionClickListener)
    }
}
