/*
 * Renders a sponsor block made of a title from remote configuration and a flexbox row of clickable
 * sponsor logos. Callers pass a SponsorsConfiguration to bind, which clears old logos, updates the
 * title's visibility and placement, adds one framed image per sponsor, and then hides the whole
 * view when the list is null or empty. The layout changes depend on whether the title and logos
 * share a line and on whether there is more than one sponsor.
 */
package sponsors

import android.content.Context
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
import ui.binding.FlexBoxBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import dto.getImageUrl
import app.itemclick.ItemClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import viewutils.setHeightDp
import viewutils.setMatchParentWidth
import viewutils.setWrapContentHeight
import viewutils.setWrapContentWidth

class SponsorsView : ConstraintLayout, KoinComponent {

    private val mContext: Context
    private val attrs: AttributeSet?
    private val sponsorsViewModel: SponsorsViewModel by inject()
    private val binding: FlexBoxBinding

    /**
     * Inflates the sponsors layout into this view and looks up the flexbox and title children. If
     * either is absent it throws with the missing resource name, and it reports the flexbox when
     * both are missing, so the binding never holds a null child.
     */
    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        this.mContext = mContext
        this.attrs = attrs
        LayoutInflater.from(mContext).inflate(R.layout.sponsors_layout, this)
        val flexLayout: FlexboxLayout? =
            ViewBindings.findChildViewById(this, R.id.sponsorsFlexboxLayout) as FlexboxLayout?
        val textView: TextView? =
            ViewBindings.findChildViewById(this, R.id.sponsorsTitleTextView) as TextView?
        if (flexLayout == null || textView == null) {
            val missingId =
                if (flexLayout == null) R.id.sponsorsFlexboxLayout else R.id.sponsorsTitleTextView
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }
        binding = FlexBoxBinding(this, flexLayout, textView)
    }

    /**
     * Can be called again with new data because bindConfiguration removes earlier logos first.
     * Visibility is set last, so a null or empty list still updates the title but leaves the whole
     * view GONE.
     */
    fun bind(sponsorsConfiguration: SponsorsConfiguration) {
        bindConfiguration(sponsorsConfiguration)

        val hasSponsors = !sponsorsConfiguration.sponsors.isNullOrEmpty()
        visibility = if (hasSponsors) View.VISIBLE else View.GONE
    }

    private fun bindConfiguration(sponsorsConfiguration: SponsorsConfiguration) {
        // Clear existing content before rebinding
        binding.sponsorsFlexboxLayout.removeAllViews()

        updateTitle(
            sponsorsConfiguration.sponsors,
            sponsorsConfiguration.isDisplayTitleAndSponsorOnTheSameLine
        )

        renderSponsors(
            sponsorsConfiguration.sponsors,
            sponsorsConfiguration.isDisplayTitleAndSponsorOnTheSameLine,
            sponsorsConfiguration.navigator
        )
    }

    private fun updateTitle(
        sponsors: List<MultiContentData>?,
        isDisplayTitleAndSponsorOnTheSameLine: Boolean
    ) {
        // The view model is injected lazily, so the first call here resolves it through Koin; a
        // blank title hides the title view.
        val titleText = sponsorsViewModel.title
        binding.sponsorsTitleTextView.text = titleText
        binding.sponsorsTitleTextView.visibility = if (titleText.isBlank()) View.GONE else View.VISIBLE

        // In shared-line mode the title's constraint params are left unchanged.
        if (isDisplayTitleAndSponsorOnTheSameLine) {
            return
        }

        // Zero or one sponsor takes the single-sponsor layout and two or more take the multiple
        // one; for example, three sponsors reach applyMultipleSponsorsTitleLayout.
        if (sponsors.isNullOrEmpty() || sponsors.size <= 1) {
            applySingleSponsorTitleLayout()
        } else {
            applyMultipleSponsorsTitleLayout()
        }
    }

    private fun applyMultipleSponsorsTitleLayout() {
        // Edits the title's existing ConstraintLayout params in place; if the params are of
        // another type, the cast yields null and only the padding below is applied.
        val layoutParams = binding.sponsorsTitleTextView.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.s = 0
        layoutParams?.r = -1
        // The top and bottom padding come from extra_small_spacing in pixels, truncated by toInt,
        // and the horizontal padding is zero.
        binding.sponsorsTitleTextView.setPadding(
            0,
            context.resources.getDimension(R.dimen.extra_small_spacing).toInt(),
            0,
            context.resources.getDimension(R.dimen.extra_small_spacing).toInt()
        )
    }

    private fun applySingleSponsorTitleLayout() {
        val layoutParams = binding.sponsorsTitleTextView.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.F = 2
    }

    private fun applyFlexboxConstraints() {
        // Used only with two or more sponsors on separate lines; besides the numeric values, it
        // stores the title view's id in the flexbox params.
        val layoutParams = binding.sponsorsFlexboxLayout.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.p = -1
        layoutParams?.h = -1
        layoutParams?.q = 0
        layoutParams?.i = binding.sponsorsTitleTextView.id
    }

    private fun layoutSponsorsFlexbox() {
        // With a single sponsor on its own line, the flexbox only wraps its content width.
        binding.sponsorsFlexboxLayout.setWrapContentWidth()
    }

    private fun renderSponsors(
        sponsors: List<MultiContentData>?,
        isDisplayTitleAndSponsorOnTheSameLine: Boolean,
        navigator: ItemClickListener?
    ) {
        // No logos are added for a null or empty list, and bind then hides the view.
        if (sponsors.isNullOrEmpty()) return

        if (!isDisplayTitleAndSponsorOnTheSameLine) {
            if (sponsors.size > 1) {
                applyFlexboxConstraints()
            } else {
                layoutSponsorsFlexbox()
            }
        }

        // Shared-line mode packs the logos from the start next to the title; otherwise they are
        // centred.
        binding.sponsorsFlexboxLayout.justifyContent =
            if (isDisplayTitleAndSponsorOnTheSameLine)
                JustifyContent.FLEX_START
            else
                JustifyContent.CENTER

        sponsors.forEach { sponsor ->
            addSponsorIcon(sponsor, navigator)
        }
    }

    private fun addSponsorIcon(data: MultiContentData, navigator: ItemClickListener?) {
        // Each logo sits in its own clickable FrameLayout, with the listener attached before the
        // frame joins the flexbox.
        val frameLayout = FrameLayout(binding.rootView.context)
            .also { setClickListener(it, data, navigator) }

        // The frame must be added before its params are touched. addView without params gives it
        // the flexbox's default LayoutParams, which is what lets the MarginLayoutParams and
        // FlexboxLayout.LayoutParams casts below succeed.
        binding.sponsorsFlexboxLayout.addView(frameLayout)
        frameLayout.setWrapContentWidth()
        // getDimension returns pixels that toInt truncates; the same max-height dimension sets
        // both the fixed height and the flex maxHeight.
        setHeightDp(frameLayout, context.resources.getDimension(R.dimen.sponsor_icon_max_height).toInt())

        (frameLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            context.resources.getDimension(R.dimen.sponsor_icon_horizontal_spacing).toInt(),
            context.resources.getDimension(R.dimen.sponsor_icon_vertical_spacing).toInt(),
            context.resources.getDimension(R.dimen.sponsor_icon_horizontal_spacing).toInt(),
            context.resources.getDimension(R.dimen.sponsor_icon_vertical_spacing).toInt()
        )

        (frameLayout.layoutParams as? FlexboxLayout.LayoutParams)?.maxWidth =
            context.resources.getDimension(R.dimen.sponsor_icon_max_width).toInt()
        (frameLayout.layoutParams as? FlexboxLayout.LayoutParams)?.maxHeight =
            context.resources.getDimension(R.dimen.sponsor_icon_max_height).toInt()

        // Adding the image to the frame first gives it FrameLayout.LayoutParams, so the gravity
        // cast below works.
        val sponsorImage = ImageView(binding.rootView.context).also(frameLayout::addView)
        sponsorImage.setAdjustViewBounds(true)
        val sponsorIconAlphaValue = TypedValue()
        // The alpha is stored as a dimen resource, so it is read through TypedValue and taken as a
        // raw float instead of a pixel size.
        resources.getValue(R.dimen.sponsor_icon_alpha, sponsorIconAlphaValue, true)
        sponsorImage.setAlpha(sponsorIconAlphaValue.float)
        // CENTER_INSIDE with adjustViewBounds keeps the logo's aspect ratio within the frame's
        // size limits.
        sponsorImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
        (sponsorImage.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        sponsorImage.setMatchParentWidth()
        sponsorImage.setWrapContentHeight()

        // Requests the ORIGINAL aspect-ratio URL; when images is null, the URL argument is null.
        loadImage(sponsorImage, data.images?.getImageUrl(AspectRatioIdentifier.ORIGINAL))
    }

    private fun setClickListener(view: View, data: MultiContentData, navigator: ItemClickListener?) {
        view.setOnClickListener { onSponsorClicked(data, navigator, view) }
    }

    /**
     * A click is forwarded only when both itemType and navigator are non-null, and it passes the
     * item type's enum ordinal together with the sponsor.
     */
    private fun onSponsorClicked(sponsor: MultiContentData, navigator: ItemClickListener?, view: View) {
        sponsor.itemType?.let { itemType ->
            navigator?.onItemClick(itemType.ordinal, sponsor)
        }
    }
}
