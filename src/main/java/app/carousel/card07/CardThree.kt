/*
 * Draws one card of a content list: an elevated, clickable card that shows the full content layout
 * once the state is a CardThreeItemUiState, and a shimmer animation otherwise. Card resolves the
 * image width and a height that depends on the list type into two file-level variables, which
 * CardCore and the two getters then read, so those values mean something only after a Card has
 * composed. CardCore stacks a 4:3 image box with overlays, a block of fixed-height text lines, and
 * a footer row with a clock icon and tertiary text. A click passes the state's step data to the
 * given handler, but only for loaded states.
 */
package app.carousel.card07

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.calculateHeightPx

import app.components.QubLottieAnimation
import app.components.QubSourceImage
import app.components.QubDisplayableTag
import app.components.QubAsyncImage
import app.components.dpToPx
import app.typography.QubThemeProviderConstants

import app.navigation.StepClickHandler
import app.multicontent.state.ContentListState
import app.multicontent.state.CardItemUiState.CardThreeItemUiState

/**
 * Shared by every card in the file and written during each Card composition, so it holds whatever
 * the most recently composed Card resolved; it stays 0.dp until the first Card runs.
 */
private var imageWidth: Dp = 0.dp
/**
 * Same sharing rule as the width, but the value also depends on the list type of the last composed
 * Card (mosaic or standard).
 */
private var imageHeight: Dp = 0.dp

/**
 * Returns the shared height as last written by Card; the shimmer placeholder uses it so the
 * loading card takes the image's footprint.
 */
fun getImageHeight(): Dp {
    return imageHeight
}

/**
 * Returns the shared width last written by Card; 0.dp if no Card has composed yet.
 */
fun getImageWidth(): Dp {
    return imageWidth
}

/**
 * Entry composable for one list slot; it works for both loaded and not-yet-loaded states by
 * checking the state type at click time and in the content lambda.
 */
@Composable
fun Card(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler
) {
    // Written before the card body composes so that the getters and CardCore, called below, read
    // this card's dimensions rather than stale ones.
    imageWidth = dimensionResource(R.dimen.card_three_image_width)
    // Mosaic lists get their own image height resource; every other list type falls back to the
    // standard height.
    imageHeight = if (state.listType == ContentListTypeEnum.MOSAIC) {
        dimensionResource(R.dimen.card_three_image_height_mosaic)
    } else {
        dimensionResource(R.dimen.card_three_image_height_standard)
    }
    ElevatedCard(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.small_spacing),
                end = dimensionResource(R.dimen.small_spacing),
                bottom = dimensionResource(R.dimen.extra_small_spacing)
            )
            .clickable {
                // Loading states are clickable too, but the smart cast fails for them, so their
                // clicks do nothing.
                if (state is CardThreeItemUiState) {
                    onMultiContentClickListener.performStep(state.getStepData())
                }
            },
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(R.color.card_default_background)
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = dimensionResource(R.dimen.card_elevation)
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_double)),
        content = {
            if (state is CardThreeItemUiState) {
                // Loaded state: the full layout, whose width comes from the shared imageWidth set
                // just above.
                CardCore(
                    state = state
                )
            } else {
                // Loading state: a shimmer animation sized with the same width and height as the
                // image, so the card keeps roughly the same width while it loads.
                QubLottieAnimation(
                    assetName = "shimmer_card3.json",
                    modifier = Modifier
                        .width(getImageWidth())
                        .height(getImageHeight())
                )
            }
        }
    )
}

/**
 * Builds the loaded card body top to bottom: image box, text block, then footer row, all
 * constrained to the shared imageWidth.
 */
@Composable
fun CardCore(
    state: CardThreeItemUiState
) {
    // Pins the whole body to imageWidth; if this is composed without a preceding Card, the width
    // is 0.dp.
    Column(
        modifier = Modifier
            .width(imageWidth)
    ) {
        // The aspect ratio of width to height is 4:3, so the box height is three quarters of its
        // width; for example, a 160dp width gives a 120dp-tall box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.3333334f)
        ) {
            val imageUrl = state.getImageUrl()
            val placeholderImage = state.getPlaceholderImage()

            // The image fills the 4:3 box; its width parameter is computed from imageWidth
            // converted to pixels and passed through calculateHeightPx with the current context.
            QubAsyncImage(
                imageUrl = imageUrl,
                modifier = Modifier.fillMaxSize(),
                placeholderId = placeholderImage,
                width = calculateHeightPx(LocalContext.current, dpToPx(imageWidth).toFloat())
            )

            // Source
            if (state.getSourceImageUrl().isNotBlank()) {
                // The source logo is drawn only for a non-blank URL, inset from the top-start
                // corner with a fixed icon size.
                QubSourceImage(
                    imageUrl = state.getSourceImageUrl(),
                    imageRes = R.drawable.placeholder_source,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.small_spacing),
                            top = dimensionResource(R.dimen.small_spacing)
                        )
                        .width(dimensionResource(R.dimen.card_three_tag_icon_width))
                        .height(dimensionResource(R.dimen.card_three_tag_icon_height))
                        .align(Alignment.TopStart)
                ) {}
            }

            // The key icon sits at the opposite top corner from the source logo, so the two do not
            // overlap.
            if (state.isReserved()) {
                Image(
                    painter = painterResource(R.drawable.ic_permission_key),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }

            // Bottom-end overlay row holding the tag and the permission icon, from start to end.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        horizontal = dimensionResource(R.dimen.small_spacing),
                        vertical = dimensionResource(R.dimen.small_spacing)
                    )
            ) {
                // Tag
                val tagString = state.getTag()
                // The tag is skipped when it is blank, but the spacer after it is always added.
                if (tagString.isNotBlank()) {
                    QubDisplayableTag(
                        text = tagString.uppercase(),
                        textColor = state.getTagTextColor(),
                        backgroundColor = state.getTagButtonBackgroundColor()
                    )
                }

                Spacer(Modifier.width(dimensionResource(R.dimen.small_spacing)))

                // The lock icon appears when the user lacks permission, independent of the
                // reserved flag checked above.
                if (!state.hasPermission()) {
                    Image(
                        painter = painterResource(R.drawable.ic_permission),
                        contentDescription = null
                    )
                }
            }
        }

        // The text block shares the card background colour; its fixed line counts keep every
        // card's text area the same height whatever the content length.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.card_three_background))
                .padding(
                    start = dimensionResource(R.dimen.twelve_dp_spacing),
                    top = dimensionResource(R.dimen.small_spacing),
                    end = dimensionResource(R.dimen.twelve_dp_spacing)
                )
        ) {

            // Secondary Text
            val secondaryText = state.getSecondaryInfo()
            // minLines equals maxLines, so secondary text always takes exactly two lines: short
            // text is padded out and long text is ellipsized.
            if (secondaryText.isNotBlank()) {
                Text(
                    text = if (booleanResource(R.bool.card_three_exergue_all_caps)) secondaryText.uppercase() else secondaryText,
                    color = colorResource(R.color.card_three_subtitle_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = QubThemeProviderConstants.typography.labelSmall
                )
            }

            // Primary Text
            val primaryText = state.getPrimaryInfo()
            // Primary text is fixed at three lines in the same way; the italic style is a copy of
            // bodyMedium that changes only the font style.
            if (primaryText.isNotBlank()) {
                Text(
                    modifier = Modifier.padding(
                        bottom = dimensionResource(R.dimen.small_spacing)
                    ),
                    text = primaryText,
                    color = colorResource(R.color.card_three_title_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    minLines = 3,
                    style =  if (state.isPrimaryTextItalic())
                        QubThemeProviderConstants.typography.bodyMedium
                            .copy(fontStyle = FontStyle.Italic)
                    else{
                        QubThemeProviderConstants.typography.bodyMedium}
                )
            }

            // Empty two-line text in place of a missing secondary text
            if (state.getSecondaryInfo().isBlank()) {
                // When the secondary text is blank, this empty two-line text fills the two lines
                // it would have used, keeping the text block height uniform; it sits below the
                // primary text.
                Text(
                    text = "",
                    color = colorResource(R.color.card_three_subtitle_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = QubThemeProviderConstants.typography.labelSmall
                )
            }
        }

        // The footer row draws in the card background colour, with bottom padding closing off the
        // card.
        Row(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .background(colorResource(R.color.card_three_background))
                .padding(
                    start = dimensionResource(R.dimen.twelve_dp_spacing),
                    end = dimensionResource(R.dimen.twelve_dp_spacing),
                    bottom = dimensionResource(R.dimen.small_spacing)
                )
        ) {
            // Schedule icon
            Icon(
                painter = painterResource(R.drawable.ic_clock),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        top = dimensionResource(R.dimen.three_dp_spacing),
                        end = dimensionResource(R.dimen.three_dp_spacing),
                        bottom = dimensionResource(R.dimen.three_dp_spacing)
                    ),
                tint = colorResource(R.color.card_three_tertiary_text_color)
            )

            // Small gap between the clock icon and the text; the icon is drawn even when there is
            // no tertiary text.
            Spacer(Modifier.width(dimensionResource(R.dimen.one_dp_spacing)))

            // Tertiary Text
            val tertiaryText = state.getTertiaryInfo()
            // Tertiary text is limited to one line and ellipsized, centred vertically against the
            // clock icon.
            if (tertiaryText.isNotBlank()) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = tertiaryText,
                    color = colorResource(R.color.card_three_tertiary_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = QubThemeProviderConstants.typography.bodySmall
                )
            }

        }
    }
}
