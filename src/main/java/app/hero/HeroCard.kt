/*
 * Draws the hero card as a Compose UI: HeroCardContent sizes and styles a fixed-size elevated
 * card, fills it with HeroCardCore once the state is a CardFiveItem or with a shimmer animation
 * otherwise, and overlays an optional tag on the card's bottom edge. The two functions share the
 * file-level variables below, which HeroCardContent writes during composition and HeroCardCore
 * then reads, so HeroCardCore depends on HeroCardContent composing first. Clicks on the card and
 * on its optional button both pass the item's stepData to the same StepClickHandler.
 */
package app.hero

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.netcosports.andjdm.R
import app.components.QubLottieAnimation
import app.components.QubDisplayableTag
import app.components.QubExternalLink
import app.components.QubLiveTag
import components.RemoteImage
import image.BlurParams
import app.navigation.StepClickHandler
import app.navigation.onClick
import app.multicontent.state.CardItemUiState.CardFiveItem
import app.multicontent.state.ContentListState
import app.typography.AppTheme

/**
 * Shared by every hero card in the process. Reassigned from a dimension resource on each
 * HeroCardContent composition and read by HeroCardCore to derive textWidth, so it stays 0.dp until
 * HeroCardContent has run.
 */
private var containerWidth = 0.dp
private var containerHeight = 0.dp
/**
 * Used as the card's start and end padding. Set in HeroCardContent before the card is built.
 */
private var spacing = 0.dp
/**
 * Pixel resolution requested for the blurred background image. HeroCardCore recomputes it on each
 * composition from containerWidth.
 */
private var textWidth = 0

/**
 *
 * The main card.
 *
 * **/
@Composable
fun HeroCardContent(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler,
) {

    /**
     *
     * Contains the hero card (the main item)
     *
     * **/

    containerWidth = dimensionResource(id = R.dimen.hero_item_container_width)
    // These writes happen in composition before the ElevatedCard content composes, so HeroCardCore
    // reads the current values rather than the 0.dp defaults.
    containerHeight = dimensionResource(id = R.dimen.hero_item_container_height)
    spacing = dimensionResource(id = R.dimen.small_spacing)
    // The outer Box holds both the card and the tag, so the tag can be aligned relative to the
    // card and drawn partly outside it.
    Box(modifier = Modifier,
        contentAlignment = Alignment.TopStart) {

        // Fixed width and height from resources. The bottom padding leaves room under the card for
        // the lower half of the overlapping tag.
        ElevatedCard(
            modifier = Modifier
                .padding(
                    start = spacing,
                    end = spacing,
                    bottom = dimensionResource(id = R.dimen.hero_item_large_margin),
                )
                .width(containerWidth)
                .height(containerHeight)
                .clickable {
                    // Only a loaded CardFiveItem carries stepData, so taps on the loading
                    // placeholder do nothing.
                    if (state is CardFiveItem) {
                        onMultiContentClickListener.onClick(state.stepData)
                    }
                },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corners_background)),
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(id = R.color.card_default_background),
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = dimensionResource(id = R.dimen.card_elevation),
            ),
        ) {

            // Any state other than CardFiveItem is treated as loading and shows the shimmer
            // animation filling the card.
            when (state) {
                is CardFiveItem -> HeroCardCore(state, onMultiContentClickListener)
                else -> QubLottieAnimation(assetName = "shimmer_card5.json", modifier = Modifier.fillMaxSize())
            }
        }

        // The tag is drawn only for a loaded item whose tag has at least one non-whitespace
        // character, because isNotBlank treats whitespace-only text as blank.
        if (state is CardFiveItem) {
            if (state.tag.isNotBlank()) {

                // Half of the tag height, so the tag overlaps the bottom edge of the card
                val tagHeight = with(LocalDensity.current) {
                    // Converts the tag height from dp to pixels at the current density, halves it,
                    // then truncates it with toInt. For example, 24.dp at density 2.0 gives 48 px,
                    // and the offset is 24 px.
                    dimensionResource(id = R.dimen.tag_icon_height).toPx() / 2
                }.toInt()

                // BottomCenter plus the same bottom padding as the card puts the tag's bottom on
                // the card's bottom edge. The offset then moves it down by half its height so it
                // straddles that edge. The offset runs in the layout phase with pixel values.
                QubDisplayableTag(
                    text = state.tag.uppercase(),
                    textColor = state.tagTextColor,
                    backgroundColor = state.tagButtonBackgroundColor,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(id = R.dimen.hero_item_large_margin))
                        .offset { IntOffset(0, tagHeight) }
                        .height(dimensionResource(id = R.dimen.tag_icon_height)),
                )
            }
        }
    }
}

/**
 *
 * Contains all the main elements of the card.
 *
 * **/
@Composable
private fun HeroCardCore(
    item: CardFiveItem,
    onMultiContentClickListener: StepClickHandler,
){

    // Children draw in order, so the blurred image is at the back, the two-part column sits over
    // it and the status icons are on top.
    Box(modifier = Modifier.fillMaxSize()) {
        // This uses the raw dp number times three rather than a density conversion; a
        // containerWidth of 120.dp gives 360. The result becomes the resolution of the blurred
        // background image below, which is drawn with BlurParams(15) and a placeholder icon.
        textWidth = (containerWidth.value * 3).toInt()

        // Contains the blurred image

        RemoteImage(
            url = item.blurryImageUrl,
            modifier = Modifier.fillMaxSize(),
            placeholder = item.placeholderImage,
            resolution = textWidth,
            shouldDisplayPlaceHolderIcon = true,
            blurParams = BlurParams(15)
        )

        // The bottom part has a fixed height, so the top Box's weight(1f) takes whatever card
        // height is left.
        Column {

            // Contains the top half of the card

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = colorResource(id = R.color.card_five_top_half_background)),
            ) {
                // The width comes from a resource, and the height follows from item.imageRatio
                // through aspectRatio. The image is centred in the top part and clipped to rounded
                // corners.
                RemoteImage(
                    url = item.imageUrl,
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.hero_item_image_width_height))
                        .aspectRatio(item.imageRatio.getRatioValue())
                        .align(Alignment.Center)
                        .clip(
                            RoundedCornerShape(
                                dimensionResource(id = R.dimen.rounded_corners_icon)),
                        ),
                    placeholder = item.placeholderImage,
                    resolution = with(LocalDensity.current) {
                        // The resolution is the image's width in pixels at the current density,
                        // truncated to an Int.
                        dimensionResource(id = R.dimen.hero_item_image_width_height).toPx()
                    }.toInt()
                )
            }

            // Contains the bottom half of the card

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.hero_item_dark_background_height_width))
                    .background(color = colorResource(id = R.color.card_five_bottom_half_background)),
            ) {
                // Keeps the first line of text away from the top of the dark bottom part.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.small_spacing)))

                // The optional lead text is shown only if not blank and is cut with an ellipsis
                // after two lines.
                if (item.topText.isNotBlank()) {
                    Text(
                        text = item.topText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                        color = colorResource(id = R.color.card_five_exergue_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.exergue,
                    )
                }

                // The primary text is always laid out, even when empty. Its line limit comes from
                // the item.
                Text(
                    text = item.primaryInfo,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                    color = colorResource(id = R.color.card_five_primary_info_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = item.primaryInfoMaxLines,
                    style = AppTheme.typography.primaryInfo,
                )

                // The secondary and tertiary lines are optional, each limited to one ellipsized
                // line, and they share the same colour.
                if (item.secondaryInfo.isNotBlank()) {
                    Text(
                        text = item.secondaryInfo,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                        color = colorResource(id = R.color.card_five_secondary_info_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.secondaryInfo,
                    )
                }

                if (item.tertiaryInfo.isNotBlank()) {
                    Text(
                        text = item.tertiaryInfo,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing)),
                        color = colorResource(id = R.color.card_five_secondary_info_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.tertiaryInfo,

                        )
                }

                // This weighted spacer takes the leftover height of the fixed-height column, which
                // pushes the button to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // buttonText holds a string resource id. The value 0 is not a valid Android
                // resource id, so it is used here to mean no button.
                if (item.buttonText != 0) {
                    val buttonText = stringResource(id = item.buttonText)

                    // The button passes the same stepData to the same handler as a tap on the
                    // card.
                    Button(
                        onClick = { onMultiContentClickListener.onClick(item.stepData) },
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = R.dimen.spacing),
                                start = dimensionResource(id = R.dimen.spacing),
                                end = dimensionResource(id = R.dimen.spacing),
                                bottom = dimensionResource(id = R.dimen.hero_item_large_margin),
                            )
                            .height(dimensionResource(id = R.dimen.hero_item_button_height)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.card_six_cta_button_color),
                        ),
                        content = {
                            Text(
                                text = buttonText,
                                color = colorResource(id = R.color.card_six_cta_button_text_color),
                                style = AppTheme.typography.button,
                            )
                        },
                    )

                }
            }
        }

        // Status icons in the top end corner
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.small_spacing)),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(id = R.dimen.spacing),
                    end = dimensionResource(id = R.dimen.spacing),
                ),
        ) {
            // The status icons are laid out left to right as live, no permission and external
            // link. Hidden icons take no space, and spacedBy only separates the icons that are
            // shown.
            if (item.isLive) {
                QubLiveTag()
            }

            // The permission icon appears when the item lacks permission. It has no content
            // description.
            if (!item.hasPermission) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null,
                )
            }

            // The external-link marker is shown only for items flagged as links.
            if (item.isLink) {
                QubExternalLink()
            }
        }
    }
}
