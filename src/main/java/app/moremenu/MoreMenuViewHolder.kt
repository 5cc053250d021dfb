/*
 * Shows one menu item in a RecyclerView row: bind resolves the title resource through the row's
 * context, sets the icon, and stores the icon id in the image tag.
 */
package app.moremenu

import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import ui.binding.ImageTextItemBinding

class MoreMenuViewHolder(
    private val binding: ImageTextItemBinding
):
    RecyclerView.ViewHolder(binding.rootLayout) {

    fun bind(moreMenuItem: MoreMenuItem){
        binding.run {
            titleView.text = binding.rootLayout.context.getString(moreMenuItem.titleRes)
            imageView.setImageResource(moreMenuItem.iconRes)
            imageView.tag = moreMenuItem.iconRes
        }
    }
}
