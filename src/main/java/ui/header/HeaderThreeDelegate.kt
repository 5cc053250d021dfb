/*
 * Turns a channel-details content object into header data made of a secondary image URL, a
 * description and a placeholder drawable, and builds the view holder that shows it. mapContent
 * yields null when the content is not a ChannelDetailsDto or when both fields are blank.
 * onCreateViewHolder inflates the layout and requires two child views, throwing if either is
 * absent. onBindViewHolder hands the base adapter's content to that holder.
 */
package ui.header

import content2.BaseContentAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.IconTextBinding2
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder
import app.sections.HeaderThreeData
import app.sections.HeaderThreeViewHolder
import androidx.viewbinding.ViewBindings

class HeaderThreeDelegate : BaseContentAdapter() {

    override fun mapContent(contentDto: ContentDto?): Any? {
        // The safe cast turns null or any other content type into null, so both fields fall back
        // to empty strings and the method returns null.
        val dto = contentDto as? ChannelDetailsDto
        val footerImageUrl = dto?.secondaryImageUrl ?: ""
        val description = dto?.description ?: ""

        // Null only when both are blank; one is enough, e.g. description "News" with no image
        // still gives data with an empty URL.
        return if (footerImageUrl.isBlank() && description.isBlank()) {
            null
        } else {
            HeaderThreeData(
                footerImageUrl,
                description,
                R.drawable.placeholder_channel,
            )
        }
    }

    /**
     * Holders of any other type are skipped without binding.
     */
    override fun onBindViewHolder(holder: ResourcesViewHolder, position: Int) {
        (holder as? HeaderThreeViewHolder)?.bind(content, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ResourcesViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_header_three, parent, false)

        // id is reassigned before each lookup so the exception below names the view that was not
        // found.
        var id = R.id.headerThreeDescription
        val headerThreeDescription = ViewBindings.findChildViewById(root, id) as TextView?
        if (headerThreeDescription != null) {
            id = R.id.headerThreeImage
            val headerThreeImage = ViewBindings.findChildViewById(root, id) as ImageView?
            if (headerThreeImage != null) {
                return HeaderThreeViewHolder(
                    IconTextBinding2(
                        headerThreeImage,
                        headerThreeDescription,
                        root as ConstraintLayout
                    )
                )
            }
        }
        // Reached when either lookup returns null; getResourceName turns the failing id into its
        // resource name.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
