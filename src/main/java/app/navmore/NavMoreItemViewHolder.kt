/*
 * Draws one menu row from a NavMoreItem and a selected flag supplied by the adapter. Colours,
 * title and icon all come from those inputs, and the holder keeps no state beyond its binding, so
 * rebinding a recycled row fully resets it.
 */
package app.navmore

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreItem
import ui.binding.DualImageItemBinding

class NavMoreItemViewHolder(private val binding: DualImageItemBinding)
    : RecyclerView.ViewHolder(binding.rootLayout) {


    fun bind(navMoreItem: NavMoreItem, isSelected: Boolean, selectBackground: Boolean) {
        val currentContext = binding.rootLayout.context
        val colorSelected = if (isSelected) {
            ContextCompat.getColor(currentContext, R.color.nav_more_item_selected_tint_color)
        } else {
            ContextCompat.getColor(currentContext, R.color.nav_more_item_tint_color)
        }

        // With selectBackground, selection shows as a filled row background. Otherwise it shows as
        // a tint plus a visible first image.
        if (selectBackground) {
            val backgroundColorId = if (isSelected) {
                R.color.nav_more_item_selected_background_color
            } else {
                R.color.transparent
            }
            val backgroundColor = ContextCompat.getColor(currentContext, backgroundColorId)
            binding.secondLayout.setBackgroundColor(backgroundColor)
            binding.titleView.setTextColor(colorSelected)
            binding.secondImage.setColorFilter(colorSelected)
        } else {
            binding.titleView.setTextColor(colorSelected)
            binding.secondImage.setColorFilter(colorSelected)
            binding.firstImage.setColorFilter(colorSelected)
            // INVISIBLE rather than GONE keeps the image's space, so the row's layout stays the
            // same whether or not it is selected.
            binding.firstImage.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }

        binding.titleView.text = navMoreItem.label
        binding.secondImage.isSelected = isSelected

        @DrawableRes
        val iconRef = if (isSelected) {
            // Falls back to the plain icon when the item has no selected variant.
            navMoreItem.iconDrawableSelected ?: navMoreItem.iconDrawable
        } else {
            navMoreItem.iconDrawable
        }
        binding.secondImage.setImageResource(iconRef)
    }

}
