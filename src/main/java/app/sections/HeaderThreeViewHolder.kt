/*
 * Binds HeaderThreeData to a header row that shows an image and a description.
 */
package app.sections

import android.widget.ImageView
import android.widget.TextView
import viewutils.withWidthParam
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import ui.binding.IconTextBinding2

class HeaderThreeViewHolder(
    binding: IconTextBinding2
) : ResourcesViewHolder(binding.root) {

    private var image: ImageView = binding.iconImage
    private var description: TextView = binding.textView

    override fun bind(item: Any?, position: Int) {
        // Any other item type casts to null, so the description is cleared and the image is loaded
        // with no placeholder and no URL.
        val data = item as? HeaderThreeData

        // The URL gets a width parameter of 1080 before loading.
        image.loadImageWithoutTransform(
            placeholder = data?.placeholderImage,
            imageUrl = data?.imageUrl.withWidthParam(1080)
        )

        description.text = data?.description
    }
}
