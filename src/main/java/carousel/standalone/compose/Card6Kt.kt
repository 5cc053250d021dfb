/*
 * Renders a Compose content card. A loaded CardSixItemUiState becomes an elevated card with a
 * media header, an optional text column and an optional footer, while any other ContentListState
 * shows a square shimmer animation. Card6 stores the card's horizontal spacing in a file-level
 * variable before composing its children, and computeHeaderHeight later reads it to size the
 * header at 16:9 of the remaining screen width. Clicks go to the StepClickHandler: the card body
 * and the CTA button perform contentStepData, and the footer's interest button performs
 * interestStepData.
 */
package carousel.standalone.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image2.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.netcosports.andjdm.R
import components.DisplayableTag
import app.components.QubExternalLink
import components.HeaderBadge
import components.InterestButton
import app.components.QubLottieAnimation
import components.LibraryButton
import app.components.QubPlayButton
import components.RemoteImage
import components.VideoPreview
import components.colorOrDefault
import components.conditional
import components.extendWidth
import app.navigation.StepClickHandler
import app.typography.AppTheme
import app.multicontent.state.ItemUiState.CardSixItemUiState
import app.multicontent.state.ContentListState
import app.multicontent.state.ContentUiState
import viewutils.dpToPx

/**
 * Shared by every Card6 in the process. It is written on each Card6 composition and read by
 * computeHeaderHeight. Until a Card6 has composed it is 0.dp, so nothing would be subtracted from
 * the screen width when sizing the header.
 */
private var horizontalSpacing = 0.dp

/**
 * Entry point for the card. It sets the shared spacing, wraps everything in an ElevatedCard with
 * padding on the sides and bottom, and picks between the real card body and the shimmer
 * placeholder according to the state's type.
 */
@Composable
fun Card6(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler,
) {
    // This must be assigned before the ElevatedCard content composes, because Card6Header sizes
    // itself from this value through computeHeaderHeight.
    horizontalSpacing = dimensionResource(id = R.dimen.card_horizontal_spacing)
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalSpacing,
                end = horizontalSpacing,
                bottom = dimensionResource(id = R.dimen.standalone_padding_bottom),
            )
            .clickable {
                // Only a loaded CardSixItemUiState reacts to taps. A click on the shimmer
                // placeholder matches no branch, so nothing happens.
                when (state) {
                    is CardSixItemUiState -> onMultiContentClickListener.performStep(state.contentStepData)
                }
            },
        shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_background)),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.card_default_background)),
        elevation = CardDefaults.cardElevation(dimensionResource(id = R.dimen.card_elevation)),
    ) {
        when (state) {
            is CardSixItemUiState -> Card6Core(state = state, onMultiContentClickListener)
            else -> {
                // Any state that is not a CardSixItemUiState gets a square box (aspect ratio 1)
                // filled with the shimmer animation.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)) {
                    QubLottieAnimation(
                        assetName = "shimmer_card6.json",
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }

    }
}

/**
 * Lays out the padded text column. The title is always emitted, while surtitle, subtitle,
 * description and CTA appear only when non-blank. Every text is cut to one line with an ellipsis,
 * except the title, which allows three lines. The CTA button performs the same contentStepData as
 * tapping the whole card.
 */
@Composable
fun Card6Content(
    state: CardSixItemUiState,
    onMultiContentClickListener: StepClickHandler,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(all = dimensionResource(R.dimen.spacing))) {
        if (state.surtitle.isNotBlank()) {
            Text(text = state.surtitle,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.extra_small_spacing)),
                color = colorOrDefault(state.surtitleColor, Color.Unspecified),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.textStyles.headline6)
        }
        // The title has no blank check of its own. Card6Core calls this column only when
        // hasContent is true, so a blank title still produces an empty padded Text when another
        // field is set.
        Text(text = state.title,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.extra_small_spacing)),
            color = colorOrDefault(state.titleColor, Color.Unspecified),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTheme.textStyles.hero6)
        if (state.subtitle.isNotBlank()) {
            Text(text = state.subtitle,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.extra_small_spacing)),
                color = colorOrDefault(state.subtitleColor, Color.Unspecified),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.textStyles.body2_prose)
        }
        if (state.description.isNotBlank()) {
            Text(text = state.description,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.extra_small_spacing)),
                color = colorOrDefault(state.descriptionColor, Color.Unspecified),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.textStyles.body2)
        }
        if (state.ctaLabel.isNotBlank()) {
            Button(
                onClick = { onMultiContentClickListener.performStep(state.contentStepData) },
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing)),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.card_six_cta_button_color)),
            ) {
                Text(text = state.ctaLabel,
                    color = colorResource(R.color.card_six_cta_button_text_color),
                    style = AppTheme.textStyles.button)
            }
        }
    }
}

/**
 * Stacks the header, the optional content and the optional footer on the state's background color.
 * The divider and the footer are shown or hidden together by isFooterHidden.
 */
@Composable
private fun Card6Core(
    state: CardSixItemUiState,
    onMultiContentClickListener: StepClickHandler,
) {
    // the background color is defined by the state
    Column(Modifier.background(colorResource(state.backgroundColorId))) {
        Card6Header(state)

        // Skips the padded column entirely when all five text fields are blank, so no empty
        // padding appears under the header.
        if (hasContent(state)) {
            Card6Content(state, onMultiContentClickListener)
        }

        if (!state.isFooterHidden) {
            Divider(color = colorResource(id = R.color.card_footer_divider_background),
                thickness = dimensionResource(R.dimen.line_separator_height))

            Card6Footer(state, onMultiContentClickListener)
        }
    }
}

/**
 * Builds the footer row: an optional source logo and an optional interest button on the left, and
 * a library button pushed to the right end by a weighted Spacer.
 */
@Composable
fun Card6Footer(
    state: CardSixItemUiState,
    onMultiContentClickListener: StepClickHandler,
) {
    Row(modifier = Modifier
        .background(color = colorResource(id = R.color.card_footer_background_color))
        .padding(horizontal = dimensionResource(R.dimen.spacing),
            vertical = dimensionResource(R.dimen.small_spacing))) {
        // The request adds Coil's SvgDecoder so that SVG source logos can be decoded. The request
        // is rebuilt each time this row recomposes.
        if (state.sourceImageUrl.isNotBlank()) {
            val request = ImageRequest.Builder(LocalContext.current)
                .data(state.sourceImageUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(R.dimen.standalone_bottom_bar_source_image_height))
                    .padding(end = dimensionResource(R.dimen.spacing))
                    .align(Alignment.CenterVertically),
                placeholder = painterResource(2131231860),
            )
        }

        // The interest button performs interestStepData, which is a different step from the one
        // the card tap performs.
        if (state.interestLabel.isNotBlank()) {
            InterestButton(backgroundColorId = R.color.standalone_bottom_bar_interest_button_color,
                heightId = R.dimen.standalone_bottom_bar_interest_button_height,
                paddingId = R.dimen.standalone_bottom_bar_interest_button_padding,
                label = state.interestLabel,
                colorId = R.color.standalone_bottom_bar_interest_button_color_text_color,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.twelve_dp_padding))
                    .align(Alignment.CenterVertically),
                onClick = { onMultiContentClickListener.performStep(state.interestStepData) })
        }

        // Takes all the remaining width, so the library button that follows sits at the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // LibraryButton appears only for ContentConfiguration content. For other ContentUiState
        // values the spacer simply fills the rest of the row.
        if (state.contentUiState is ContentUiState.ContentConfiguration) {
            LibraryButton(state,
                R.dimen.standalone_bottom_bar_library_button_size,
                R.color.card_footer_tint_color,
                Modifier.align(Alignment.CenterVertically))
        }
    }
}

/**
 * Builds the media header in a Box of computed height. It shows a video preview when videoUrl is
 * set; otherwise it shows either a blurred background with a centered circular image or a single
 * full-size image. Badges are then overlaid at the top end, and a row of tag, permission icon and
 * play button at the bottom end.
 */
@Composable
private fun Card6Header(state: CardSixItemUiState) {
    // The height is recomputed from the display width on every composition, so it follows the
    // current screen width.
    val headerHeight = computeHeaderHeight(state, LocalContext.current)
    Box(modifier = Modifier.height(headerHeight.dp)) {
        // load the video in the header if available, or else load the image
        if (state.videoUrl.isNotBlank()) {
            VideoPreview(state.videoUrl)
        } else {
            // The blurred background uses backgroundImageUrl, while both the centered circle and
            // the plain branch use imageUrl.
            if (state.hasBlurredBackground) {
                RemoteImage(
                    url = state.backgroundImageUrl,
                    modifier = Modifier
                        .fillMaxSize()
                        .conditional(state.headerOffset != -1) {
                            // A headerOffset of -1 means no offset, so this modifier is skipped.
                            // Otherwise extendWidth gets twice the negated offset: for example, an
                            // offset of -8 gives 16.dp, which matches the extra width
                            // computeHeaderHeight adds on both sides.
                            extendWidth((state.headerOffset * -2).dp)
                        },
                    placeholderId = state.placeholderId,
                    size = 1080,
                    blur = true,
                    blurBackgroundColorId = R.color.card_six_blur_background,
                )
                // The foreground image spans 42% of the header width, is made square by
                // aspectRatio(1f) and clipped to a circle, and is centered over the blur.
                RemoteImage(
                    url = state.imageUrl,
                    modifier = Modifier
                        .fillMaxWidth(0.42f)
                        .clip(CircleShape)
                        .aspectRatio(1f)
                        .align(Alignment.Center),
                    placeholderId = state.placeholderId,
                    size = 453,
                )
            } else {
                RemoteImage(
                    url = state.imageUrl,
                    modifier = Modifier
                        .fillMaxSize()
                        .clipToBounds(),
                    placeholderId = state.placeholderId,
                    size = 1080,
                )
            }
        }

        // HeaderBadge, the external-link icon and the key icon all align to TopEnd. When several
        // flags are set they stack in the same corner, and each later one is drawn over the
        // earlier ones.
        if (state.hasHeaderBadge) {
            HeaderBadge(modifier = Modifier
                .padding(dimensionResource(R.dimen.small_spacing))
                .align(Alignment.TopEnd))
        }

        if (state.isExternalLink) {
            QubExternalLink(iconBackgroundSize = R.dimen.card_six_external_link_icon_background_size,
                iconSize = R.dimen.card_six_external_link_icon_size,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.small_spacing))
                    .align(Alignment.TopEnd))
        }

        if (state.requiresKey) {
            Image(painter = painterResource(R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd))
        }

        // Bottom-end overlay row. Its children are placed left to right, so the play button, when
        // present, sits at the far right.
        Row(modifier = Modifier.align(Alignment.BottomEnd)) {
            // The tag text is uppercased here, at display time, rather than in the state.
            if (state.tagText.isNotBlank()) {
                DisplayableTag(tag = state.tagText.uppercase(),
                    configuration = state.tagConfiguration,
                    state = state.tagState,
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.small_spacing))
                        .align(Alignment.Bottom))
            }

            // a smaller gap when the permission icon follows
            val spacerWidth = if (state.hasAccess || state.requiresKey) {
                dimensionResource(id = R.dimen.small_spacing)
            } else {
                dimensionResource(id = R.dimen.extra_small_spacing)
            }
            Spacer(modifier = Modifier.width(spacerWidth))

            // The ic_permission icon shows only when the user neither has access nor needs a key.
            // In the key case, ic_permission_key is drawn at the top end instead.
            if (!state.hasAccess && !state.requiresKey) {
                Image(painter = painterResource(R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.small_spacing),
                            bottom = dimensionResource(R.dimen.small_spacing))
                        .align(Alignment.Bottom))
            }

            // -1 marks an absent play button color or tint. Both must be set for the button to
            // appear; if either is -1, the row ends after the tag, spacer and permission icon.
            if (state.playButtonColor != -1 && state.playButtonTint != -1) {
                QubPlayButton(iconColor = state.playButtonTint,
                    backgroundColor = state.playButtonColor,
                    sizeResId = R.dimen.card_six_play_button_size,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing),
                        bottom = dimensionResource(R.dimen.extra_small_spacing)))
            }
        }

    }
}

/**
 * Computes the header's height depending on the current screen's width.
 *
 * @param state [CardSixItemUiState] holding the UI's definitions.
 * @param context the [Context] used to read the display metrics.
 *
 * @return a [Float] value representing the recommended height for the header.
 */
private fun computeHeaderHeight(state: CardSixItemUiState, context: Context): Float {
    // A headerOffset of -1 adds no width. Otherwise the offset is negated, so an offset of -8
    // gives dpToPx(8, context) of extra width on each side.
    val paddingHorizontal = dpToPx(if (state.headerOffset == -1) 0 else state.headerOffset * -1, context)
    // Screen width minus the card's spacing on both sides, plus the offset width on both sides.
    // For example, with widthPixels 1080, density 3, dpToPx returning 48 for the spacing and 0 for
    // the offset: 1080 - 96 + 0 = 984 px, then 984 / 1.7777778 ≈ 553.5 px, then divided by 3 ≈
    // 184.5 dp of header height.
    val availableWidth =
        (context.resources.displayMetrics.widthPixels - dpToPx(horizontalSpacing.value.toInt(), context) * 2) + paddingHorizontal * 2
    // 16:9 ratio of the available width, converted back to dp
    return (availableWidth / 1.7777778f) / context.resources.displayMetrics.density
}

/**
 * Evaluates if a [CardSixItemUiState] holds data that should be displayed.
 *
 * @param state the [CardSixItemUiState] required in order to check the content.
 *
 * @return a [Boolean] value: true if there is content to be displayed, false otherwise.
 */
private fun hasContent(state: CardSixItemUiState): Boolean {
    // The title is checked as well, so a card that has only a title still gets the content column.
    return state.surtitle.isNotBlank()
            || state.title.isNotBlank()
            || state.subtitle.isNotBlank()
            || state.description.isNotBlank()
            || state.ctaLabel.isNotBlank()
}
