/*
 * Binds HeaderTwoData to a header card that has an image, an optional blurred style and an
 * optional action button. The button reports the item's slug to a SlugClickListener. The region
 * label comes from RegionViewHolder.
 */
package app.sections

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import viewutils.withWidthParam
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.RoundedImageView
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import ui.binding.SmallCardBinding

class HeaderTwoViewHolder(
    private val binding: SmallCardBinding,
    private var headerTwoOnClickListener: SlugClickListener? = null,
    regionClickListener: View.OnClickListener? = null,
) : RegionViewHolder(binding.root, regionClickListener) {

    private var image: ImageView = binding.image
    private var roundedImage: RoundedImageView = binding.roundedImage
    private var button: Button = binding.actionButton
    private val regionText: TextView = binding.title

    override fun getRegionTextView(): TextView = regionText

    /**
     * The full image gets a colour overlay and the same URL is also loaded into a rounded image
     * shown on top of it.
     */
    private fun bindBlurredImage(data: HeaderTwoData?) {
        roundedImage.visibility = View.VISIBLE
        image.foreground = ColorDrawable(
            ContextCompat.getColor(
                binding.root.context,
                R.color.blur_foreground
            )
        )
        // Calls the two-argument toolbox loadImage, unlike the rounded image, which goes through
        // the private helper below without a transform.
        image.loadImage(data?.placeholderImage, data?.imageUrl.withWidthParam(1080))
        roundedImage.loadImage(data)
    }

    /**
     * Both branches set visibility and foreground because recycled holders keep these values from
     * the item they showed before.
     */
    private fun bindImage(data: HeaderTwoData?) {
        if (data?.displayBlurryImage == true) {
            bindBlurredImage(data)
        } else {
            roundedImage.visibility = View.GONE
            image.foreground = null
            image.loadImage(data)
        }
    }

    /**
     * Adds the 1080 width parameter to the URL and loads it with the placeholder and no transform.
     */
    private fun ImageView.loadImage(data: HeaderTwoData?) {
        val imageUrl = data?.imageUrl.withWidthParam(1080)
        loadImageWithoutTransform(data?.placeholderImage, imageUrl)
    }

    override fun bind(item: Any?, position: Int) {
        val data = item as? HeaderTwoData
        bindImage(data)

        // A null item counts as an empty label, so the button is hidden.
        when (data?.buttonLabel.isNullOrEmpty()) {
            false -> {
                button.visibility = View.VISIBLE
                button.text = data?.buttonLabel
                button.setOnClickListener {
                    // The slug comes from the item captured at bind time; if no listener was
                    // given, the click does nothing.
                    data?.let { headerTwoOnClickListener?.onSlugClick(data.slug) }
                }
            }
            true -> button.visibility = View.GONE
        }
    }
}
