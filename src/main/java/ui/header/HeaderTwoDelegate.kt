/*
 * Maps channel details to header data built from the main image and the video stream's reference
 * id, slug and title, and builds a view holder wired to the click listener given to the
 * constructor. mapToItem returns null when the content is not a ChannelDetailsDto or when both
 * image URL and slug are blank. onCreateViewHolder checks seven child views in a fixed order and
 * throws on the first missing one, though only some of them go into the SmallCardBinding.
 * onBindViewHolder passes the base adapter's item to the holder.
 */
package ui.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.SmallCardBinding
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.RoundedImageView
import app.sections.HeaderTwoData
import app.sections.HeaderTwoViewHolder
import app.sections.SingleContentAdapter
import app.sections.SlugClickListener
import androidx.viewbinding.ViewBindings

/**
 * The listener is read only when a holder is created, so each holder keeps the listener held at
 * that moment.
 */
class HeaderTwoDelegate(private var headerTwoOnClickListener: SlugClickListener) : SingleContentAdapter() {

    override fun mapToItem(contentDto: ContentDto?): Any? {
        // Null or non-channel content leaves every field below as an empty string.
        val dto = contentDto as? ChannelDetailsDto

        val headerImageUrl = dto?.mainImageUrl ?: ""
        // Stream id and region text take no part in the null check, so a channel with an image but
        // no video stream gives data with empty id, slug and text.
        val streamId = dto?.videoStream?.referenceId ?: ""
        val streamSlug = dto?.videoStream?.slug ?: ""
        val regionText = dto?.videoStream?.title ?: ""

        // Example: image "" and slug "live" still yields data; image "" and slug "" yields null.
        return if (headerImageUrl.isBlank() && streamSlug.isBlank()) {
            null
        } else {
            // The second argument is always false from this delegate.
            HeaderTwoData(
                headerImageUrl,
                false,
                streamId,
                streamSlug,
                regionText,
                R.drawable.placeholder_channel,
            )
        }
    }

    override fun onBindViewHolder(holder: ResourcesViewHolder, position: Int) {
        (holder as? HeaderTwoViewHolder)?.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourcesViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_header_two, parent, false)

        // The barrier, image constraint layout and guideline are only checked for presence and are
        // not passed to the binding.
        var id = R.id.headerTwoBarrier
        if ((ViewBindings.findChildViewById(root, id) as Barrier?) != null) {
            id = R.id.headerTwoButton
            val headerTwoButton = ViewBindings.findChildViewById(root, id) as Button?
            if (headerTwoButton != null) {
                id = R.id.headerTwoImage
                val headerTwoImage = ViewBindings.findChildViewById(root, id) as ImageView?
                if (headerTwoImage != null) {
                    id = R.id.headerTwoImageConstraintLayout
                    val headerTwoImageConstraintLayout = ViewBindings.findChildViewById(root, id) as ConstraintLayout?
                    if (headerTwoImageConstraintLayout != null) {
                        id = R.id.headerTwoImageGuideline
                        // The guideline is looked up as a plain View, so any view type with this
                        // id passes the check.
                        val headerTwoImageGuideline = ViewBindings.findChildViewById<View>(root, id)
                        if (headerTwoImageGuideline != null) {
                            id = R.id.headerTwoRegionTextView
                            val headerTwoRegionTextView = ViewBindings.findChildViewById(root, id) as TextView?
                            if (headerTwoRegionTextView != null) {
                                id = R.id.headerTwoRoundedImageView
                                val headerTwoRoundedImageView =
                                    ViewBindings.findChildViewById(root, id) as RoundedImageView?
                                if (headerTwoRoundedImageView != null) {
                                    // The root is cast to ConstraintLayout; a layout with another
                                    // root type makes this cast throw.
                                    return HeaderTwoViewHolder(
                                        SmallCardBinding(
                                            root as ConstraintLayout,
                                            headerTwoButton,
                                            headerTwoImage,
                                            headerTwoRegionTextView,
                                            headerTwoRoundedImageView
                                        ),
                                        headerTwoOnClickListener
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds the last id tried, which is the
        // missing one.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
