/*
 * A ConstraintLayout that shows a title above a flexbox of clickable sponsor icons, all driven by
 * a SponsorsConfiguration passed to updateSponsors. Each update clears the flexbox, sets the title
 * from the injected view model, adds one framed image per sponsor and hides the whole layout when
 * the list is null or empty. Both the title and flexbox layout change with isSmallSized and with
 * whether there is more than one sponsor. The binding is built once in init, before any update can
 * run.
 */
package com.sydarix.qub.toolbox.sponsors

import android.content.Context
import androidx.viewbinding.ViewBindings
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import databinding.SponsorsLayoutBinding
import images.findByRatio
import listeners.SponsorClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sponsorship.SponsorsConfiguration
import sponsorship.SponsorsViewModel
import views.activated
import views.setMaxHeight
import views.show
import views.wrapContent

class SponsorsLayout(private val mContext: Context, private val attrs: AttributeSet?) :
    ConstraintLayout(mContext, attrs),
    KoinComponent {
    /**
     * Resolved lazily through Koin on first access, which happens in bindTitle; its title is the
     * only value read from it.
     */
    private val sponsorsViewModel: SponsorsViewModel by inject()

    private val binding: SponsorsLayoutBinding

    init {
        // Inflating with this as root attaches the layout's children directly here, so the lookups
        // below search among them.
        LayoutInflater.from(mContext).inflate(R.layout.sponsors_layout, this)
        // Looks up the inflated child views and fails with the id of the first missing one
        var missingViewId = R.id.sponsorsFlexboxLayout
        val sponsorsFlexboxLayout = ViewBindings.findChildViewById(this, R.id.sponsorsFlexboxLayout) as FlexboxLayout?
        val sponsorsTitleTextView = if (sponsorsFlexboxLayout != null) {
            missingViewId = R.id.sponsorsTitleTextView
            ViewBindings.findChildViewById(this, R.id.sponsorsTitleTextView) as TextView?
        } else {
            null
        }
        // Throwing before binding is assigned makes construction fail instead of leaving a layout
        // without its views.
        if (sponsorsFlexboxLayout == null || sponsorsTitleTextView == null) {
            val resourceName = resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = SponsorsLayoutBinding(this, sponsorsFlexboxLayout, sponsorsTitleTextView)
    }

    private fun alignFlexboxBelowTitle() {
        (binding.sponsorsFlexboxLayout.layoutParams as? ConstraintLayout.LayoutParams).let {
            it?.p = -1
            it?.h = -1
            it?.q = 0
            it?.i = binding.sponsorsTitleTextView.id
        }
    }

    private fun showFlexbox() {
        binding.sponsorsFlexboxLayout.show()
    }

    private fun bindSponsorItems(
        sponsors: List<MultiContentData>?,
        isSmallSized: Boolean,
        listener: SponsorClickListener?
    ) {
        // An empty list adds nothing; bindConfiguration has already removed the old items.
        if (sponsors.isNullOrEmpty()) {
            return
        }
        // For example, three full-size sponsors align the flexbox below the title, one full-size
        // sponsor only shows it, and small-sized lists skip both.
        if (!isSmallSized) {
            if (sponsors.size > 1) {
                alignFlexboxBelowTitle()
            } else {
                showFlexbox()
            }
        }
        binding.sponsorsFlexboxLayout.justifyContent =
            if (isSmallSized) JustifyContent.FLEX_START else JustifyContent.CENTER
        sponsors.forEach {
            addSponsorView(it, listener)
        }
    }

    private fun bindConfiguration(sponsorsConfiguration: SponsorsConfiguration) {
        // Clearing first keeps repeated updates from appending duplicate icons.
        binding.sponsorsFlexboxLayout.removeAllViews()
        bindTitle(sponsorsConfiguration.sponsors, sponsorsConfiguration.isSmallSized)
        bindSponsorItems(
            sponsorsConfiguration.sponsors,
            sponsorsConfiguration.isSmallSized,
            sponsorsConfiguration.listener
        )
    }

    private fun setItemClickListener(
        targetView: View,
        sponsor: MultiContentData,
        listener: SponsorClickListener?
    ) {
        targetView.setOnClickListener {
            // Clicks are ignored when itemType is null; otherwise the listener, if any, gets the
            // item type's ordinal and the sponsor.
            val itemType = sponsor.itemType ?: return@setOnClickListener
            listener?.onSponsorClicked(itemType.ordinal, sponsor)
        }
    }

    private fun addSponsorView(
        sponsor: MultiContentData,
        listener: SponsorClickListener?
    ) {
        // The frame is added to the flexbox before the margin step, so the casts find the layout
        // params the flexbox assigned rather than null.
        val container = FrameLayout(binding.root.context)
            .also { setItemClickListener(it, sponsor, listener) }
            .also(binding.sponsorsFlexboxLayout::addView)
            .also(FrameLayout::show)
            .apply {
                setMaxHeight(context.resources.getDimension(R.dimen.sponsor_icon_max_height).toInt())
            }
            .apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                    context.resources.getDimension(R.dimen.sponsor_icon_horizontal_spacing)
                        .toInt(),
                    context.resources.getDimension(R.dimen.sponsor_icon_vertical_spacing)
                        .toInt(),
                    context.resources.getDimension(R.dimen.sponsor_icon_horizontal_spacing)
                        .toInt(),
                    context.resources.getDimension(R.dimen.sponsor_icon_vertical_spacing)
                        .toInt()
                )
            }
        (container.layoutParams as? FlexboxLayout.LayoutParams)?.maxWidth =
            context.resources.getDimension(R.dimen.sponsor_icon_max_width).toInt()
        (container.layoutParams as? FlexboxLayout.LayoutParams)?.maxHeight =
            context.resources.getDimension(R.dimen.sponsor_icon_max_height).toInt()

        // The image is added to its frame first for the same reason, so its FrameLayout params
        // exist when gravity is set.
        val iconView: ImageView = ImageView(binding.root.context).also {
            container.addView(it)
        }.apply {
            adjustViewBounds = true
            // The alpha is stored as a float-valued dimension resource and read through
            // TypedValue, resolving references.
            val typedValue = TypedValue()
            resources.getValue(R.dimen.sponsor_icon_alpha, typedValue, true)
            alpha = typedValue.float
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        }
            .also(ImageView::wrapContent)
            .also(ImageView::activated)

        // Uses the image matching the ORIGINAL aspect ratio; when images is null, null is passed
        // to loadImage.
        iconView.loadImage(sponsor.images?.findByRatio(AspectRatioIdentifier.ORIGINAL))
    }

    /**
     * The title is hidden when blank; small sizes keep its layout, otherwise more than one sponsor
     * pads it full width and zero or one, including a null list, matches it to content.
     */
    private fun bindTitle(sponsors: List<MultiContentData>?, isSmallSized: Boolean) {
        binding.sponsorsTitleTextView.apply {
            text = sponsorsViewModel.title
            visibility =
                if (sponsorsViewModel.title.isNotBlank()) View.VISIBLE else View.GONE
        }
        if (isSmallSized) {
            return
        }
        if (sponsors != null && sponsors.size > 1) {
            padTitleFullWidth()
        } else {
            matchTitleWidthToContent()
        }
    }

    /**
     * The vertical padding is applied even when the params cast fails, since it sits inside let
     * with a nullable receiver.
     */
    private fun padTitleFullWidth() {
        (binding.sponsorsTitleTextView.layoutParams as? ConstraintLayout.LayoutParams).let {
            it?.s = 0
            it?.r = -1
            (binding.sponsorsTitleTextView).setPadding(
                0,
                context.resources.getDimension(R.dimen.extra_small_spacing).toInt(),
                0,
                context.resources.getDimension(R.dimen.extra_small_spacing).toInt()
            )
        }
    }

    /**
     * Only takes effect when the title's params are ConstraintLayout.LayoutParams.
     */
    private fun matchTitleWidthToContent() {
        (binding.sponsorsTitleTextView.layoutParams as? ConstraintLayout.LayoutParams)?.F = 2
    }

    /**
     * With no sponsors the whole layout goes GONE, hiding the title even when it is not blank.
     */
    fun updateSponsors(sponsorsConfiguration: SponsorsConfiguration) {
        bindConfiguration(sponsorsConfiguration)

        if (sponsorsConfiguration.sponsors.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }
}
