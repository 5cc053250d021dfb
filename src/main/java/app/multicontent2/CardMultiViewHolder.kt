/*
 * Binds two kinds of content card, "eleven" and "eighteen", either into view-binding layouts or
 * into Compose views, from their item UI state. Each bind method fills text, visibility, tints,
 * images and click listeners from the state, and uses the value -1 to mean "not set, keep the
 * layout's default" for colours, images and margins. Image request widths are computed once at
 * construction and added to image URLs. Size-dependent work, such as square ratios and
 * progress-bar width, is posted to the root layout so it reads the measured width. Clicks go to
 * the two injected listeners: a step handler for navigation and an optional content-action
 * listener for the more menu.
 */
package app.multicontent2

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.multicontent.card11.Card11
import app.multicontent.card11.Card18
import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentUiState
import app.moremenu.ContentActionListener
import app.navigation.ExternalStepData
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import app.colors.ColorStyles
import app.ui.aspectratio.AspectRatioConstraintLayout
import app.viewutils.UrlUtils
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.bindText
import com.sydarix.qub.toolbox.loadImageOptions
import com.sydarix.qub.toolbox.loadImageResource
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import com.sydarix.qub.toolbox.multicontent.carousel.multi.CardMultiWidthEnum
import com.sydarix.qub.toolbox.multicontent.carousel.view.CardElevenView
import ui.binding.CardEighteenBinding
import ui.binding.ComposeBinding2 as CardEighteenComposeBinding
import ui.binding.CardElevenBinding
import ui.binding.ComposeElevenBinding as CardElevenComposeBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ui.extensions.setVisibleIfPositive

/**
 * Base holder shared by the card view types. Every bind call overwrites the visibility, listeners
 * and text it touches, so a recycled item view does not keep the previous item's values for those
 * properties.
 */
abstract class CardMultiViewHolder(
    itemView: View,
    private val moreMenuItemClickListener: ContentActionListener?,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider,
) : ResourcesViewHolder(itemView) {

    companion object

    /**
     * Request width for full card images, in density-independent units rather than pixels, because
     * init divides the dimension by the density.
     */
    private var cardWidth: Int
    /**
     * Request width for square (non-round) thumbnails, one third of cardWidth.
     */
    private var thirdCardWidth: Int
    /**
     * Request width for round thumbnails, 15% of cardWidth.
     */
    private var narrowCardWidth: Int

    /**
     * Worked example: density 2.0 and card_multi_width of 240 px gives 120, so cardWidth = 360,
     * thirdCardWidth = 120 and narrowCardWidth = 54 (360 × 0.15). The fractions are truncated by
     * toInt().
     */
    init {
        val screenDensity =
            itemView.context.resources.displayMetrics.density
        val cardMultiWidth =
            itemView.context.resources.getDimension(R.dimen.card_multi_width) / screenDensity
        cardWidth = (3 * cardMultiWidth).toInt()
        thirdCardWidth = (cardWidth / 3f).toInt()
        narrowCardWidth = (cardWidth * 0.15f).toInt()
    }

    /**
     * Source-image tap navigates with sourceStepData. It is only wired when that step is not
     * external (see bindEighteen).
     */
    private fun onEighteenImageClick(state: CardItemUiState.CardEighteenItemUiState, ignored: View) {
        onMultiContentClickListener.performStep(state.sourceStepData)
    }

    /**
     * The cast cannot fail here, because bindEighteen attaches this listener only when uiState is
     * ContentConfiguration.
     */
    private fun onEighteenMoreClick(state: CardItemUiState.CardEighteenItemUiState, ignored: View) {
        moreMenuItemClickListener?.onContentAction(
            (state.uiState as ContentUiState.ContentConfiguration).contentDto
        )
    }

    /**
     * Tap on the card body navigates with the item's main stepData, not the source one.
     */
    private fun onEighteenTitleClick(state: CardItemUiState.CardEighteenItemUiState, ignored: View) {
        onMultiContentClickListener.performStep(state.stepData)
    }

    /**
     * Same cast guarantee as the eighteen variant: bindEleven checks uiState before wiring this.
     */
    private fun onElevenMoreClick(state: CardItemUiState.CardElevenItemUiState, ignored: View) {
        moreMenuItemClickListener?.onContentAction(
            (state.uiState as ContentUiState.ContentConfiguration).contentDto
        )
    }

    private fun onElevenTitleClick(state: CardItemUiState.CardElevenItemUiState, ignored: View) {
        onMultiContentClickListener.performStep(state.stepData)
    }

    private fun onElevenImageClick(state: CardItemUiState.CardElevenItemUiState, ignored: View) {
        onMultiContentClickListener.performStep(state.sourceStepData)
    }

    /**
     * Prefixes two spaces and puts the icon span over the first one, so the second space separates
     * the icon from the text. For example "Goal" becomes "  Goal" with the icon at index 0. Blank
     * text still yields an icon, but callers hide the view based on the raw text.
     */
    private fun buildTextWithIcon(
        text: String, @DrawableRes iconRes: Int,
    ): SpannableStringBuilder {
        val textWithSpace = "  $text"
        val builder = SpannableStringBuilder(textWithSpace)
        val icon = IconSpan(itemView.context, iconRes)
        builder.setSpan(icon, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }

    /**
     * Background priority: a colour resource first, then a drawable resource, and only when both
     * are -1 a remote image. The colour filter is cleared first so a recycled view does not keep a
     * tint set for an earlier item.
     */
    private fun bindEighteenImage(
        binding: CardEighteenBinding,
        state: CardItemUiState.CardEighteenItemUiState
    ) {
        binding.backgroundImage.clearColorFilter()
        when {
            // SRC_IN paints the colour over the view's current non-transparent pixels; no new
            // image is loaded in this branch.
            state.backgroundColor != -1 -> {
                binding.backgroundImage.setColorFilter(
                    ContextCompat.getColor(itemView.context, state.backgroundColor), PorterDuff.Mode.SRC_IN
                )
            }

            state.backgroundImage != -1 -> {
                loadImageResource(binding.backgroundImage, state.placeholderImage, state.backgroundImage)
            }

            else -> {
                // Full card width is requested, and AT_LEAST keeps the decoded bitmap no smaller
                // than the view. The corners are rounded with radius 30 and margin 5.
                loadImageOptions(
                    binding.backgroundImage,
                    state.placeholderImage,
                    UrlUtils.withWidthParam(state.imageUrl, cardWidth),
                    DownsampleStrategy.AT_LEAST,
                    transformation = RoundedCornersTransformation(30, 5),
                )
            }
        }
    }

    /**
     * Same priority order and filter reset as bindEighteenImage, applied to the eleven card's
     * image view.
     */
    private fun bindElevenImage(
        binding: CardElevenBinding,
        state: CardItemUiState.CardElevenItemUiState
    ) {
        binding.image.clearColorFilter()
        when {
            state.backgroundColor != -1 -> {
                binding.image.setColorFilter(
                    ContextCompat.getColor(itemView.context, state.backgroundColor), PorterDuff.Mode.SRC_IN
                )
            }

            state.backgroundImage != -1 -> {
                loadImageResource(binding.image, state.placeholderImage, state.backgroundImage)
            }

            else -> {
                loadImageOptions(
                    binding.image,
                    state.placeholderImage,
                    UrlUtils.withWidthParam(state.imageUrl, cardWidth),
                    DownsampleStrategy.AT_LEAST,
                    transformation = RoundedCornersTransformation(30, 5),
                )
            }
        }
    }

    private fun fillParentWidth() {
        itemView.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
    }

    /**
     * Reads the threshold and the root's explicit aspect ratio now, but defers the check until
     * after layout, when rootLayout.width is known.
     */
    private fun updateEighteenRatio(binding: CardEighteenBinding) {
        // Get the width we need to check.
        val changeWidth =
            binding.image.resources.getDimension(R.dimen.card_eleven_change_ratio_width)
        // Null when the root is not an AspectRatioConstraintLayout or has no ratio set. Only that
        // null case allows the square override.
        val aspectRatio = (binding.rootLayout as? AspectRatioConstraintLayout)?.imageAspectRatio
        // Post it so it gets called when sizing is done.
        binding.rootLayout.post {
            applySquareRatioEighteen(binding, changeWidth.toInt(), aspectRatio)
        }
    }

    /**
     * Same deferred check as updateEighteenRatio, using the CardElevenView root's ratio.
     */
    private fun updateElevenRatio(binding: CardElevenBinding) {
        // Get the width we need to check.
        val changeWidth =
            binding.logo.resources.getDimension(R.dimen.card_eleven_change_ratio_width)
        val aspectRatio = (binding.rootLayout as? CardElevenView)?.imageAspectRatio
        // Post it so it gets called when sizing is done.
        binding.rootLayout.post {
            applySquareRatioEleven(binding, changeWidth.toInt(), aspectRatio)
        }
    }

    /**
     * Switches both logo and image to a 1:1 ratio when the measured root is at least the threshold
     * width and no explicit ratio was given. For example, with a threshold of 400 px, a 480 px
     * wide root becomes square while a 300 px one keeps the layout ratio.
     */
    private fun applySquareRatioEleven(
        binding: CardElevenBinding,
        changeWidth: Int,
        aspectRatio: AspectRatioIdentifier?
    ) {
        if (binding.rootLayout.width >= changeWidth && aspectRatio == null) {
            val squareRatio = binding.logo.resources.getString(R.string.squareImageRatio)

            // Update ratio to 1:1
            val logoParams = binding.logo.layoutParams as ConstraintLayout.LayoutParams
            logoParams.dimensionRatio = squareRatio
            // Reassigning layoutParams, rather than only mutating them, makes the view pick up the
            // new ratio on the next layout.
            binding.logo.layoutParams = logoParams

            val imageParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
            imageParams.dimensionRatio = squareRatio
            binding.image.layoutParams = imageParams
        }
    }

    /**
     * Eighteen-card counterpart: the square ratio goes to image and backgroundImage under the same
     * width and null-ratio condition.
     */
    private fun applySquareRatioEighteen(
        binding: CardEighteenBinding,
        changeWidth: Int,
        aspectRatio: AspectRatioIdentifier?
    ) {
        if (binding.rootLayout.width >= changeWidth && aspectRatio == null) {
            val squareRatio = binding.image.resources.getString(R.string.squareImageRatio)

            // Update ratio to 1:1
            val logoParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
            logoParams.dimensionRatio = squareRatio
            binding.image.layoutParams = logoParams

            val imageParams = binding.backgroundImage.layoutParams as ConstraintLayout.LayoutParams
            imageParams.dimensionRatio = squareRatio
            binding.backgroundImage.layoutParams = imageParams
        }
    }

    /**
     * Maps the list type to a width mode. LIST always fills the parent; MOSAIC fills the parent on
     * tablets and uses near-screen width on phones. Any other type yields null, which leaves the
     * current width untouched.
     */
    private fun updateWidthForType(state: CardItemUiState.CardElevenItemUiState) {
        when (state.listType) {
            ContentListTypeEnum.LIST -> CardMultiWidthEnum.FULL_WIDTH
            ContentListTypeEnum.MOSAIC -> {
                val isTablet = itemView.context.resources.getBoolean(R.bool.isTablet)
                if (isTablet) {
                    CardMultiWidthEnum.FULL_WIDTH
                } else {
                    CardMultiWidthEnum.SCREEN_WIDTH
                }
            }
            else -> null
        }?.let { multiCardWidth ->
            when (multiCardWidth) {
                CardMultiWidthEnum.FULL_WIDTH -> fillParentWidth()
                CardMultiWidthEnum.SCREEN_WIDTH -> setCarouselWidth()
            }
        }
    }

    /**
     * A value of -1 skips that tint, so the button keeps whatever tint it already has.
     */
    private fun applyEighteenTints(
        binding: CardEighteenBinding,
        state: CardItemUiState.CardEighteenItemUiState
    ) {
        if (state.playButtonBackgroundColor != -1) {
            binding.playButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, state.playButtonBackgroundColor)
            )
        }

        if (state.playButtonColor != -1) {
            binding.playButton.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, state.playButtonColor)
            )
        }
    }

    private fun applyElevenTints(
        binding: CardElevenBinding,
        state: CardItemUiState.CardElevenItemUiState
    ) {
        if (state.playButtonBackgroundColor != -1) {
            binding.playButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, state.playButtonBackgroundColor)
            )
        }

        if (state.playButtonColor != -1) {
            binding.playButton.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, state.playButtonColor)
            )
        }
    }

    /**
     * Only phones are resized: width = screen pixels minus the horizontal card padding. For
     * example, 1080 − 48 = 1032 px. On tablets the width is left as is.
     */
    private fun setCarouselWidth() {
        val res = itemView.context.resources
        if (!res.getBoolean(R.bool.isTablet)) {
            // Screen width minus the horizontal card padding.
            val margin = res.getDimension(R.dimen.multi_content_carousel_horizontal_card_padding)
                .toInt()
            val screenWidth = res.displayMetrics.widthPixels
            itemView.layoutParams.width = screenWidth - margin
        }
    }

    /**
     * The clock icon appears only when requested and the play button is not visible. This relies
     * on bindEighteen setting playButton visibility before calling this. Otherwise the start
     * drawable is cleared so a recycled view drops an old clock.
     */
    private fun setEighteenPlayIcon(
        shouldShowTertiaryDrawable: Boolean,
        binding: CardEighteenBinding
    ) {
        if (shouldShowTertiaryDrawable && binding.playButton.visibility != View.VISIBLE) {
            val drawableLeft = ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock)
            binding.tertiaryInfo.setCompoundDrawablesWithIntrinsicBounds(
                drawableLeft,
                null,
                null,
                null
            )
        } else {
            binding.tertiaryInfo.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * Same rule as setEighteenPlayIcon; bindEleven also sets the play button's visibility before
     * calling it.
     */
    private fun setElevenPlayIcon(shouldShowTertiaryDrawable: Boolean, binding: CardElevenBinding) {
        if (shouldShowTertiaryDrawable && binding.playButton.visibility != View.VISIBLE) {
            val drawableLeft = ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock)
            binding.tertiaryInfo.setCompoundDrawablesWithIntrinsicBounds(
                drawableLeft,
                null,
                null,
                null
            )
        } else {
            binding.tertiaryInfo.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * No-op listener used to replace the more-menu listener from a previous bind, so the earlier
     * item's action cannot fire.
     */
    private fun ignoreClick(@Suppress("UNUSED_PARAMETER") view: View) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun ignoreEighteenClickView(ignored: View) {
    }

    /**
     * Sizes the progress bar to a third of the root width, for example 600 px gives 200 px. It is
     * called from a posted block so the width is measured. requestLayout is needed because the
     * params are changed in place.
     */
    private fun fitEighteenCardWidth(binding: CardEighteenBinding) {
        with(binding.progressBar.layoutParams) {
            width = binding.rootLayout.width / 3
            binding.progressBar.requestLayout()
        }
    }

    private fun fitElevenCardWidth(binding: CardElevenBinding) {
        with(binding.progressBar.layoutParams) {
            width = binding.rootLayout.width / 3
            binding.progressBar.requestLayout()
        }
    }

    /**
     * Binds the eighteen card in one pass. Visibility and tints are set before the icon logic that
     * reads them, images are loaded before the deferred ratio check, and listeners are replaced on
     * every call. isComboFirst adds the 16:9 header and combo text styles.
     */
    fun bindEighteen(
        binding: CardEighteenBinding,
        state: CardItemUiState.CardEighteenItemUiState,
        isComboFirst: Boolean,
    ) {
        val formattedPrimaryInfo = if (state.hasVideo) {
            buildTextWithIcon(state.primaryInfo, R.drawable.ic_play_medium)
        } else {
            state.primaryInfo
        }

        with(binding.primaryInfo) {
            text = formattedPrimaryInfo
            // Visibility uses the raw text, so a blank title stays hidden even when a play icon
            // was prefixed.
            isVisible = state.primaryInfo.isNotBlank()
        }

        binding.secondaryInfo.bindText(
            state.secondaryInfo,
        )

        binding.tertiaryInfo.bindText(
            state.tertiaryInfo,
        )

        binding.epigraph.bindText(
            state.epigraphText,
        )

        binding.externalIcon.isVisible = state.isLink

        binding.streamBinding.root.isVisible = state.isLive

        val showPlayButton = state.hasPlayButton
        binding.playButton.isVisible = showPlayButton
        applyEighteenTints(binding, state)

        // Round images go to a separate view with a narrower requested width. The other image view
        // is hidden so only one shows.
        val imageViewTarget =
            if (state.isImageRound) binding.roundedImage else binding.image

        // NOTE: depending of the image style do not use the same image width
        val imageWidth = if (state.isImageRound) narrowCardWidth else thirdCardWidth

        binding.roundedImage.isVisible = state.isImageRound
        binding.roundedBackground.isVisible = state.isImageRound
        binding.image.isVisible = !state.isImageRound

        // AT_MOST lets the thumbnail decode smaller than the view, unlike the background load.
        loadImageOptions(
            imageViewTarget,
            state.placeholderImage,
            UrlUtils.withWidthParam(state.imageUrl, imageWidth),
            DownsampleStrategy.AT_MOST,
        )

        // The background image is loaded separately from the thumbnail above and may be replaced
        // by a colour or a resource.
        bindEighteenImage(binding, state)

        updateEighteenRatio(binding)

        val showSourceImage = state.sourceImageUrl.isNotBlank()
        val sourceImgVw = binding.sourceImage
        if (showSourceImage) {
            loadImageWithoutTransform(
                sourceImgVw,
                placeholder = null,
                url = state.sourceImageUrl
            )
            sourceImgVw.isVisible = true
        } else {
            sourceImgVw.isVisible = false
        }

        // A margin of -1 leaves the layout's padding unchanged; any other value is applied equally
        // on all four sides of the image.
        if (state.imageMargin != -1) {
            ColorStyles.setImagePadding(
                state.imageMargin,
                state.imageMargin,
                state.imageMargin,
                state.imageMargin,
                binding.image,
            )
        }

        binding.progressBar.apply {
            setVisibleIfPositive(state.progress.toDouble())
            progress = state.progress
            // If available apply the progress color, if not keep the theme color.
            if (state.progressColor != -1) {
                progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, state.progressColor)
                )
            }
        }

        setEighteenPlayIcon(state.shouldShowTertiaryDrawable, binding)

        // Posted so the progress bar width is derived from the measured root width.
        binding.rootLayout.post { fitEighteenCardWidth(binding) }

        binding.reservedImage.isVisible = state.isReserved
        binding.exclusivity.isVisible = !state.hasPermission

        // Tag colours are applied only when there is tag text; otherwise the tag view is just
        // hidden.
        val showTag = state.tag.isNotBlank()
        binding.displayableTag.apply {
            if (showTag) {
                text = state.tag
                isVisible = showTag

                ColorStyles.setBackgroundTint(
                    this,
                    ContextCompat.getColor(itemView.context, state.tagButtonBackgroundColor)
                )
                ColorStyles.applyTextColor(
                    this,
                    ContextCompat.getColor(itemView.context, state.tagTextColor)
                )
            } else {
                isVisible = false
            }
        }

        with(binding.moreMenuButton) {
            // The listener is attached only when the state can be cast in onEighteenMoreClick. The
            // hidden button keeps its space (INVISIBLE) and gets a no-op listener.
            if (state.hasMoreMenu && state.uiState is ContentUiState.ContentConfiguration) {
                visibility = View.VISIBLE
                setOnClickListener { onEighteenMoreClick(state, it) }
            } else {
                visibility = View.INVISIBLE
                setOnClickListener { ignoreEighteenClickView(it) }
            }
        }

        // Only the combo-first branch changes the ratio, scale type and text styles; nothing here
        // restores them when isComboFirst is false.
        if (isComboFirst) {
            // Set the aspect ratio as 16:9 for the first item in the combo
            with(binding.topContentContainer.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.dimensionRatio = "H,16:9"
            }
            binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.primaryInfo.setTextAppearance(R.style.ComboFirstCardTitle)
            binding.displayableTag.setTextAppearance(R.style.DisplayableTag)
        }

        binding.contentRoot.setOnClickListener { onEighteenTitleClick(state, it) }

        // External source steps get no listener and are made non-clickable; any other step type
        // navigates through onEighteenImageClick.
        if (state.sourceStepData !is ExternalStepData) {
            sourceImgVw.setOnClickListener { onEighteenImageClick(state, it) }
        } else {
            sourceImgVw.setOnClickListener(null)
            sourceImgVw.isClickable = false
        }

        // A positive tertiaryStyle is used as a style resource; zero or less falls back to the
        // default tertiary style.
        if (state.tertiaryStyle > 0) {
            binding.tertiaryInfo.setTextAppearance(state.tertiaryStyle)
        } else {
            binding.tertiaryInfo.setTextAppearance(R.style.OtherMultiContentCardTertiary)
        }
    }

    /**
     * Compose alternative to bindEighteen. The theme wraps Card18, which receives the state and
     * both listeners. The spacer is hidden unless addBottomDivider is true, which by default it is
     * not.
     */
    fun composeEighteenContent(
        binding: CardEighteenComposeBinding,
        state: CardItemUiState.CardEighteenItemUiState,
        addBottomDivider: Boolean = false,
    ) {
        binding.composeView.setContent {
            themeProvider.ProvideTheme {
                Card18(
                    state = state,
                    contentActionListener = moreMenuItemClickListener,
                    onMultiContentClickListener = onMultiContentClickListener,
                    hideSpacer = !addBottomDivider
                )
            }
        }
    }

    /**
     * Binds the eleven card in the same order as bindEighteen, except that the item width is
     * adjusted first from the list type. The eleven layout shows the live state through a tinted
     * button instead of a stream view.
     */
    fun bindEleven(binding: CardElevenBinding, state: CardItemUiState.CardElevenItemUiState) {
        // Update the card width according to the list type
        updateWidthForType(state)

        val formattedPrimaryInfo = if (state.hasVideo) {
            buildTextWithIcon(state.primaryInfo, R.drawable.ic_play_small)
        } else {
            state.primaryInfo
        }

        with(binding.primaryInfo) {
            text = formattedPrimaryInfo
            isVisible = state.primaryInfo.isNotBlank()
        }

        binding.secondaryInfo.bindText(
            state.secondaryInfo,
        )

        binding.tertiaryInfo.bindText(
            state.tertiaryInfo,
        )

        // The epigraph text is shown in titleText for this layout.
        binding.titleText.bindText(
            state.epigraphText,
        )

        // frame is shown only for link items.
        binding.frame.isVisible = state.isLink

        val showPlayButton = state.hasPlayButton
        binding.playButton.isVisible = showPlayButton
        applyElevenTints(binding, state)

        // Round images go to roundedImage with the narrow width; others go to logo with a third of
        // the card width.
        val imageViewTarget =
            if (state.isImageRound) binding.roundedImage else binding.logo

        // NOTE: depending of the image style do not use the same image width
        val imageWidth = if (state.isImageRound) narrowCardWidth else thirdCardWidth

        binding.roundedImage.isVisible = state.isImageRound
        binding.roundedBackground.isVisible = state.isImageRound
        binding.logo.isVisible = !state.isImageRound

        loadImageOptions(
            imageViewTarget,
            state.placeholderImage,
            UrlUtils.withWidthParam(state.imageUrl, imageWidth),
            DownsampleStrategy.AT_MOST,
        )

        // Background colour, resource or URL image is applied to image, separate from the logo
        // thumbnail loaded above.
        bindElevenImage(binding, state)

        updateElevenRatio(binding)

        val showSourceImage = state.sourceImageUrl.isNotBlank()
        val sourceImgVw = binding.sourceImage
        if (showSourceImage) {
            loadImageWithoutTransform(
                sourceImgVw,
                placeholder = null,
                url = state.sourceImageUrl
            )
            sourceImgVw.isVisible = true
        } else {
            sourceImgVw.isVisible = false
        }

        // As in bindEighteen, -1 leaves the padding alone; here it is the logo that gets padded.
        if (state.imageMargin != -1) {
            ColorStyles.setImagePadding(
                state.imageMargin,
                state.imageMargin,
                state.imageMargin,
                state.imageMargin,
                binding.logo,
            )
        }

        binding.progressBar.apply {
            setVisibleIfPositive(state.progress.toDouble())
            progress = state.progress
            // If available apply the progress color, if not keep the theme color.
            if (state.progressColor != -1) {
                progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, state.progressColor)
                )
            }
        }

        setElevenPlayIcon(state.shouldShowTertiaryDrawable, binding)

        // Posted so the progress bar width uses the measured root width.
        binding.rootLayout.post { fitElevenCardWidth(binding) }

        binding.reservedImage.isVisible = state.isReserved
        // subtitleText is shown only when the item has no permission.
        binding.subtitleText.isVisible = !state.hasPermission

        // The live button takes the tag background and text colours, and its compound drawables
        // get the text colour as well. When not live it is GONE and takes no space.
        binding.button.apply {
            if (state.isLive) {
                visibility = View.VISIBLE

                ColorStyles.setBackgroundTint(
                    this,
                    ContextCompat.getColor(itemView.context, state.tagButtonBackgroundColor)
                )
                ColorStyles.applyTextColor(
                    this,
                    ContextCompat.getColor(itemView.context, state.tagTextColor)
                )
                ColorStyles.tintCompoundDrawables(
                    this,
                    ContextCompat.getColor(itemView.context, state.tagTextColor)
                )
            } else {
                visibility = View.GONE
            }
        }


        with(binding.moreMenuButton) {
            // As in bindEighteen, the more listener is wired only when the ContentConfiguration
            // cast in onElevenMoreClick will succeed.
            if (state.hasMoreMenu && state.uiState is ContentUiState.ContentConfiguration) {
                visibility = View.VISIBLE
                setOnClickListener { onElevenMoreClick(state, it) }
            } else {
                visibility = View.INVISIBLE
                setOnClickListener { ignoreClick(it) }
            }
        }

        binding.contentContainer.setOnClickListener { onElevenTitleClick(state, it) }

        // External source steps leave the source image inert; other steps navigate with
        // sourceStepData.
        if (state.sourceStepData !is ExternalStepData) {
            sourceImgVw.setOnClickListener { onElevenImageClick(state, it) }
        } else {
            sourceImgVw.setOnClickListener(null)
            sourceImgVw.isClickable = false
        }

        // A positive tertiaryStyle is a style resource; otherwise the default tertiary style
        // applies.
        if (state.tertiaryStyle > 0) {
            binding.tertiaryInfo.setTextAppearance(state.tertiaryStyle)
        } else {
            binding.tertiaryInfo.setTextAppearance(R.style.OtherMultiContentCardTertiary)
        }
    }

    /**
     * Compose alternative to bindEleven. Card11 gets the state and both listeners inside the
     * provided theme; there is no divider option here.
     */
    fun composeElevenContent(binding: CardElevenComposeBinding, state: CardItemUiState.CardElevenItemUiState) {
        binding.composeView.setContent {
            themeProvider.ProvideTheme {
                Card11(
                    state = state,
                    contentActionListener = moreMenuItemClickListener,
                    onMultiContentClickListener = onMultiContentClickListener,
                )
            }
        }
    }
}
