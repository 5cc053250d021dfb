/*
 * Renders one elevated content card that shows a shimmer animation while its state is still
 * loading and, once the state is a CardElevenItemUiState, an image area beside a text area. Card11
 * resolves dimension resources on every composition and stores the derived sizes in the file-level
 * variables, which Card11Core then reads for the image box ratio, the blurred backdrop size and
 * the round image size, so Card11 must run before Card11Core in the same composition. Taps on the
 * card or on the round image call performStep with the item's stepData, and the more-menu icon
 * passes the item's content DTO to the optional ContentActionListener. The isWide flag switches
 * from a fixed-height card to one that grows with its content, with image and text sharing the row
 * width 3 to 2.
 */
package app.multicontent.card11

import app.moremenu.ContentActionListener
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.navigation.StepClickHandler as MultiContentClickListener
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum
import components.ContentProgressIndicator
import app.components.QubExternalLink
import app.components.QubLiveTag
import app.components.QubLottieAnimation
import app.components.QubPlayButton
import components.RemoteImage
import components.SourceImage
import components.StoryVideoTitle
import components.dpToSp
import app.components.getImageMargin
import images.RoundedImage
import app.multicontent.state.ContentListState as CardUiState
import app.multicontent.state.ContentUiState as MoreMenuState
import app.multicontent.state.CardItemUiState as MultiContentCardState
import app.typography.AppTheme
import transformations.ImageBlur

// Sizes computed by Card11 on each composition and read by Card11Core.
private var cardWidth: Dp = 0.dp
/**
 * Used as the exact card height in narrow mode and only as a minimum height in wide mode.
 */
private var cardHeight: Dp = 0.dp
/**
 * Width-to-height ratio of the image box; Card11 overwrites this default on every call with 16/9
 * for wide cards and 2/3 otherwise.
 */
private var aspectRatio: Float = 2f / 3
private var cardWidthDp: Dp = 0.dp

/**
 * Passed as the target size of the blurred backdrop image.
 */
private var imageHeight: Int = 0
private var thirdHeight: Int = 0
private var fifthHeight: Int = 0


/**
 * Entry point for the card: it computes the shared sizes first, then draws the card frame and
 * picks either the loaded layout or the shimmer placeholder from the runtime type of state.
 */
@Composable
fun Card11(
    state: CardUiState,
    contentActionListener: ContentActionListener?,
    onMultiContentClickListener: MultiContentClickListener,
    modifier: Modifier = Modifier,
    isWide: Boolean = false
) {
    // Read through dimensionResource on each composition, so the sizes follow the current
    // configuration's resource values.
    cardWidth = dimensionResource(R.dimen.card_multi_width)
    cardHeight = dimensionResource(R.dimen.card_eleven_height)
    // A 16/9 box is wider than tall, for example 288 by 162; a 2/3 box is taller than wide, for
    // example 160 by 240.
    aspectRatio = if (isWide) (16f / 9f) else (2f / 3f)
    // The Dp value feeds pixel-like image sizes. For example, 160.dp gives 160.
    cardWidthDp = cardWidth
    // The image height is three times that value, truncated. With 160 it is 480.
    imageHeight = (cardWidthDp.value * 3).toInt()
    // One third of the image height, truncated. With 480 it is 160.
    thirdHeight = (imageHeight * (1f / 3)).toInt()
    // The 3/20 factor is 15 percent of the image height, truncated. With 480 it is 72, the size
    // requested for the round image.
    fifthHeight = (imageHeight * (3f / 20)).toInt()

    // Padding comes before clickable in the chain, so the tappable area lies inside the padding.
    // With a bounded parent width, fillMaxWidth fixes the width and width(cardWidth) cannot change
    // it; with an unbounded width, as in a horizontal scroller, fillMaxWidth has no effect and
    // cardWidth sets the width.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isWide) Modifier.heightIn(min = cardHeight) else Modifier.height(cardHeight)
            )
            .width(cardWidth)
            .padding(dimensionResource(R.dimen.extra_small_spacing))
            .clickable {
                // Only the loaded item state carries stepData, so a tap on the shimmer placeholder
                // does nothing.
                if (state is MultiContentCardState.CardElevenItemUiState) {
                    onMultiContentClickListener.performStep(state.stepData)
                }
            },
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = dimensionResource(R.dimen.two_dp_elevation)
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_double)),
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(R.color.card_default_background)
        )
    ) {
        // Any state other than the loaded item, such as a loading state, shows the shimmer
        // animation across the card width.
        if (state is MultiContentCardState.CardElevenItemUiState) {
            Card11Core(
                state,
                contentActionListener,
                onMultiContentClickListener,
                isWide
            )
        } else {
            QubLottieAnimation(
                assetName = "shimmer_card11.json",
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Lays out the loaded card: a stacked image box followed by a text box in one Row. It reads
 * aspectRatio, imageHeight and fifthHeight written by Card11, so calling it on its own uses
 * whatever values were last written, or the zero defaults before any Card11 call.
 */
@Composable
fun Card11Core(
    state: MultiContentCardState.CardElevenItemUiState,
    contentActionListener: ContentActionListener?,
    onMultiContentClickListener: MultiContentClickListener,
    isWide: Boolean,
) {
    // The value -1 marks that no color resource is set; any other value is used as a color
    // resource id.
    val backgroundColor = if (state.backgroundColor != -1) {
        colorResource(state.backgroundColor)
    } else {
        colorResource(R.color.transparent)
    }
    // In wide mode, IntrinsicSize.Min makes the Row as tall as the minimum intrinsic height of its
    // tallest child, so the text box's fillMaxHeight matches the image box instead of stretching
    // without limit.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.card_multi_background_color))
            .then(if (isWide) Modifier.height(IntrinsicSize.Min) else Modifier)
    ) {
        // Children of this Box draw in order, each over the previous one: background color,
        // background image or blurred backdrop, main image, then badges. In wide mode weights 3
        // and 2 give the image three fifths of the width, for example 300 of 500, and at 16/9 it
        // is then about 169 tall.
        Box(
            modifier = Modifier
                .then(if (isWide) Modifier.weight(3f) else Modifier)
                .aspectRatio(aspectRatio)
        ) {
            // The color fill is drawn only when a color resource is given, with the SrcIn blend
            // mode.
            if (state.backgroundColor != -1) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawRect(color = backgroundColor, blendMode = androidx.compose.ui.graphics.BlendMode.SrcIn)
                }
            }
            if (state.backgroundImage != -1) {
                Image(
                    painter = painterResource(state.backgroundImage),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }

            // The blurred copy of the item image fills the box only when neither a background
            // color nor a background image is set, requested at imageHeight, for example 480.
            if (state.backgroundColor == -1 && state.backgroundImage == -1) {
                RemoteImage(
                    url = state.imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    placeHolderImageId = state.placeholderImage,
                    targetSize = imageHeight,
                    center = true,
                    ImageBlur(
                        radius = 80,
                        scale = 0.3f,
                    )
                )
            }

            // A square image is drawn whole inside the box with ContentScale.Fit and is requested
            // at 1080. Its margin comes from getImageMargin when imageMargin is set and is 0 dp
            // when it is -1.
            if (!state.isImageRound) {
                RemoteImage(
                    url = state.imageUrl,
                    modifier = Modifier
                        .padding(
                            (if (state.imageMargin != -1) {
                                getImageMargin(state.imageMargin)
                            } else {
                                0
                            }).dp
                        )
                        .align(Alignment.Center),
                    placeHolderImageId = state.placeholderImage,
                    targetSize = 1080,
                    contentScale = ContentScale.Fit
                )
            } else {
                // A round image is requested at fifthHeight, for example 72, and capped on screen
                // by sizeIn. Its own onClick runs the same step as a tap on the card.
                RoundedImage(
                    bottomImageUrl = state.imageUrl,
                    placeholderId = R.drawable.placeholder_square,
                    size = fifthHeight,
                    withBorder = false,
                    withDropShadow = false,
                    center = true,
                    modifier = Modifier
                        .sizeIn(
                            maxWidth = dimensionResource(R.dimen.card_multi_rounded_image_size),
                            maxHeight = dimensionResource(R.dimen.card_multi_rounded_image_size)
                        )
                        .align(Alignment.Center),
                    onClick = { onMultiContentClickListener.performStep(state.stepData) }
                )
            }

            // The source badge sits at the top-start corner only when its URL is not blank; its
            // action is an empty lambda, so tapping it does nothing.
            if (state.sourceImageUrl.isNotBlank()) {
                SourceImage(
                    url = state.sourceImageUrl,
                    placeHolderId = R.drawable.placeholder_square,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.small_spacing),
                        top = dimensionResource(R.dimen.small_spacing)
                    ),
                    size = R.dimen.card_seventeen_card_source_image_diameter,
                    action = {}
                )
            }

            // The permission key and the reserved icon check separate flags and sit in different
            // corners, top-end and bottom-end, so both can show at once.
            if (state.hasPermission) {
                Image(
                    modifier = Modifier.align(Alignment.TopEnd),
                    painter = painterResource(id = R.drawable.ic_permission_key_topright),
                    contentDescription = null
                )
            }
            if (state.isReserved) {
                Image(
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(R.dimen.small_spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        )
                        .align(Alignment.BottomEnd),
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null
                )
            }
        }

        // The text box takes the remaining two fifths in wide mode. fillMaxHeight lets the action
        // row below be anchored to the bottom of the card while the text Column stays at the top.
        Box(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.twelve_dp_spacing),
                    top = dimensionResource(R.dimen.twelve_dp_spacing),
                    end = dimensionResource(R.dimen.twelve_dp_spacing),
                    bottom = dimensionResource(R.dimen.small_spacing)
                )
                .then(if (isWide) Modifier.weight(2f) else Modifier)
                .fillMaxHeight()
        ) {
            // The text Column and the bottom action Row are both children of the same Box,
            // positioned at its top-start and bottom-start.
            Column {
                Box(modifier = Modifier.fillMaxWidth()) {
                    if (state.isLive) {
                        QubLiveTag(
                            modifier = Modifier,
                            backgroundColor = state.tagButtonBackgroundColor,
                            textStyle = AppTheme.typography.tagLabel,
                            textColor = state.tagTextColor,
                            ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON,
                            true
                        )
                    }
                    if (state.epigraphText.isNotBlank()) {
                        // Whether the epigraph is upper-cased is set by a boolean resource;
                        // uppercase() uses the default locale rules, so "une" becomes "UNE".
                        val epigraphText = if (booleanResource(R.bool.card_multi_exergue_all_caps)) {
                            state.epigraphText.uppercase()
                        } else {
                            state.epigraphText
                        }
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = epigraphText,
                            color = colorResource(R.color.card_multi_exergue_color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.titleSmall
                        )
                    }
                }
                // Video items show their title through StoryVideoTitle, with the video button size
                // converted from dp to sp. Other items use plain Text ending in an ellipsis after
                // three lines.
                if (state.isVideo) {
                    StoryVideoTitle(
                        modifier = Modifier.fillMaxWidth(),
                        content = state.primaryInfo,
                        textStyle = AppTheme.typography.headlineSmall,
                        textColor = colorResource(R.color.card_multi_text_color),
                        3,
                        dpToSp(dimensionResource(R.dimen.card_eleven_video_button_size)),
                        R.dimen.card_multi_play_button_size,
                        Alignment.CenterStart
                    )
                } else {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.primaryInfo,
                        color = colorResource(R.color.card_multi_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = AppTheme.typography.headlineSmall
                    )
                }

                // The secondary line is omitted when blank and is cut to a single line with an
                // ellipsis.
                if (state.secondaryInfo.isNotBlank()) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.six_dp_spacing)),
                        text = state.secondaryInfo,
                        color = colorResource(R.color.card_multi_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        minLines = 1,
                        style = AppTheme.typography.bodySmall
                    )
                }
            }

            // SpaceBetween pushes the left group of play button, progress and tertiary text to the
            // start and the link and menu group to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.twelve_dp_spacing))
                    .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.six_dp_spacing)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (state.hasPlayButton) {
                            QubPlayButton(
                                iconColor = state.playButtonColor,
                                backgroundColor = state.playButtonBackgroundColor,
                                sizeResId = R.dimen.card_multi_play_button_size,
                                modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing))
                            )
                        }
                        // Only a positive progress shows the indicator, so both -1 and 0 hide it.
                        if (state.progress != -1 && state.progress > 0) {
                            // width comes before fillMaxWidth in the chain, so the fixed progress
                            // width sets the constraints and fillMaxWidth cannot widen the bar
                            // past it.
                            ContentProgressIndicator(
                                progress = state.progress,
                                Modifier
                                    .width(dimensionResource(R.dimen.card_multi_progress_width))
                                    .height(dimensionResource(R.dimen.card_one_progressbar_height))
                                    .fillMaxWidth()
                                    .padding(end = dimensionResource(R.dimen.small_spacing))
                            )
                        }
                    }
                    Row {
                        // The clock icon needs the flag, no play button and non-blank tertiary
                        // text; a 1 dp spacer then separates it from that text.
                        if (state.shouldShowTertiaryDrawable && !state.hasPlayButton && state.tertiaryInfo.isNotBlank()) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_clock),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(
                                        top = dimensionResource(R.dimen.very_small_spacing),
                                        end = dimensionResource(R.dimen.very_small_spacing),
                                        bottom = dimensionResource(R.dimen.extra_small_spacing)
                                    ),
                                tint = colorResource(R.color.card_three_tertiary_text_color)
                            )
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_dp_spacing)))
                        }

                        // The tertiary text is cut to one line with an ellipsis and is drawn
                        // whether or not the clock icon is shown.
                        if (state.tertiaryInfo.isNotBlank()) {
                            Text(
                                text = state.tertiaryInfo,
                                color = colorResource(R.color.card_multi_tertiary_color),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTheme.typography.labelSmall
                            )
                        }
                    }
                }

                // The link icon and the menu icon are both aligned to the center-end of this Box,
                // so they take the same spot.
                Box {
                    if (state.isLink) {
                        QubExternalLink(
                            iconBackgroundSize = R.dimen.card_external_link_icon_background_size,
                            iconSize = R.dimen.card_one_external_link_icon_size,
                            modifier = Modifier.align(Alignment.CenterEnd)
                        )
                    }

                    // The menu icon needs hasMoreMenu and a ContentConfiguration uiState. The
                    // click handler casts again when the tap happens, and with a null listener the
                    // tap does nothing.
                    if (state.hasMoreMenu && state.uiState is MoreMenuState.ContentConfiguration) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_dots_vertical_black_v2),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .clickable {
                                    contentActionListener?.onContentAction(
                                        (state.uiState as MoreMenuState.ContentConfiguration).contentDto
                                    )
                                }
                        )
                    }
                }
            }
        }
    }
}
