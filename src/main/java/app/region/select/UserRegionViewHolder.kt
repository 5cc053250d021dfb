/*
 * Draws one region row: the name always, plus a bold typeface and a visible icon only when the row
 * is selected.
 */
package app.region.select

import android.graphics.Typeface
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.user.UserRegionEnum
import ui.binding.OverlayBinding

class UserRegionViewHolder(binding: OverlayBinding) : RecyclerView.ViewHolder(binding.root) {
    private val nameView = binding.text
    private val iconView = binding.image

    fun bind(userRegionEnum: UserRegionEnum, isSelected: Boolean) {
        nameView.text = userRegionEnum.regionName
        val style = if (isSelected) Typeface.BOLD else Typeface.NORMAL
        // Both branches pass an explicit style, so a recycled row that was bold returns to normal.
        nameView.setTypeface(Typeface.create(nameView.typeface, style), style)
        // GONE rather than INVISIBLE frees the icon's space in the layout.
        iconView.visibility = if (isSelected) VISIBLE else GONE
    }
}
