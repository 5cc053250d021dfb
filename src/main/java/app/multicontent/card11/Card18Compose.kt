/*
 * Draws one multi-content card from a ContentListState. A CardEighteenItemUiState gets a header
 * image area and a text/action body; any other state shows a shimmer animation. Card18 writes the
 * file-level size and aspect-ratio variables on each composition, and Card18Header reads them, so
 * Card18 must compose before the header for those values to be current. Because these variables
 * belong to the file and not to a card, every Card18 on screen shares them, and the last
 * composition wins. The card click, the source-image click and the more-menu click go to the
 * StepClickHandler or ContentActionListener passed down from Card18.
 */
@file:JvmName("Card18Compose")

package app.multicontent.card11

import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.carousel.card07.RoundedImageView2
import app.components.QubExternalLink
import app.components.QubAsyncImage
import app.components.QubDisplayableTag
import app.components.QubLiveTag
import app.components.QubLottieAnimation
import app.components.QubPlayButton
import app.components.QubSourceImage
import app.components.QubStoryVideoTitle
import app.components.getImageMargin
import app.components.toSp
import app.moremenu.ContentActionListener
import app.multicontent.state.CardItemUiState.CardEighteenItemUiState
import app.multicontent.state.ContentListState
import app.multicontent.state.ContentUiState.ContentConfiguration
import app.navigation.StepClickHandler
import app.typography.QubThemeProviderConstants
import image.blur.BlurTransformation

import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.designComponents.compose.ShowDirectIconsEnum

import java.util.Locale

/**
 * Set from the card_multi_width dimension on each Card18 composition; it feeds the size values
 * below.
 */
private var cardWidth = 0.dp
/**
 * The 4:3 default is overwritten by Card18 before the header reads it.
 */
private var aspectRatio = 4 / 3f

/**
 * Card width in dp times three, truncated to an Int. The blurred background request uses it as its
 * width.
 */
private var imageHeight = 0

/**
 * One third of imageHeight, recomputed on each Card18 composition.
 */
private var thumbnailHeight: Int = 0
/**
 * 15% of imageHeight. The rounded main image uses it as its corner radius.
 */
private var cornerRadiusPx: Int = 0

// Calculated card dimensions
private var cardWidthDp = 0.dp
/**
 * Holds the same Dp value as cardWidth, not a pixel count.
 */
private var cardWidthPx = 0.dp

/**
 * Wraps the card in an elevated, clickable container and fills it with either the loaded content
 * or a loading shimmer.
 */
@Composable
fun Card18(
    state: ContentListState,
    contentActionListener: ContentActionListener?,
    onMultiContentClickListener: StepClickHandler,
    modifier: Modifier = Modifier,
    useAltTitleStyle: Boolean = false,
    hideSpacer: Boolean = false
) {
    // The alternate title style also switches the header to 16:9. Card18Header reads this variable
    // when it sizes its Box.
    aspectRatio = if (useAltTitleStyle) {
        16 / 9f
    } else {
        4 / 3f
    }

    // Get card width from dimension resource, kept as Dp
    cardWidth = dimensionResource(R.dimen.card_multi_width)
    // cardWidthPx and cardWidthDp both receive the same Dp, so the arithmetic below works in dp
    // units.
    cardWidthPx = cardWidth

    // Calculate card dimensions in DP
    cardWidthDp = cardWidth

    // Worked example: a 160.dp card width gives imageHeight 480, thumbnailHeight 160 and
    // cornerRadiusPx 72.
    imageHeight = (cardWidthDp.value * 3).toInt()

    // 480 * 0.33333334F is just above 160 and truncates to 160.
    thumbnailHeight = (imageHeight * 0.33333334F).toInt()

    // 480 * 0.15F truncates to 72.
    cornerRadiusPx = (imageHeight * 0.15F).toInt()

    ElevatedCard(
        modifier = modifier
            .padding(
                dimensionResource(R.dimen.extra_small_spacing)
            )
            .clickable {
                // The type check is required because state is the general ContentListState. While
                // the shimmer is showing, a click performs no step.
                if (state is CardEighteenItemUiState) {
                    // Navigation runs on the card's own stepData. The source image in the header
                    // has a separate step.
                    onMultiContentClickListener.performStep(state.stepData)
                }
            },
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_double)),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.card_default_background)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = dimensionResource(R.dimen.two_dp_elevation)
        )
    ) {
        // Only a CardEighteenItemUiState carries the data that the header and core read. Every
        // other state falls through to the placeholder animation.
        when (state) {
            is CardEighteenItemUiState -> {
                // The card's content is a column, so the header sits above the core body.
                Card18Header(state, onMultiContentClickListener)
                Card18Core(
                    state,
                    contentActionListener,
                    useAltTitleStyle,
                    hideSpacer
                )
            }

            else -> QubLottieAnimation(
                assetName = "shimmer_card18.json",
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Lays out the text body and the bottom action row under the header. The outer SpaceBetween
 * column, plus an optional weighted spacer, pushes the bottom row to the card's lower edge.
 */
@Composable
fun Card18Core(
    state: CardEighteenItemUiState,
    contentActionListener: ContentActionListener?,
    useAltTitleStyle: Boolean,
    hideSpacer: Boolean
) {
    // Top, start and end padding share one spacing value. The bottom padding uses the smaller
    // spacing.
    Column(
        modifier = Modifier
            .background(
                color = colorResource(R.color.card_multi_background_color)
            )
            .padding(
                top = dimensionResource(R.dimen.twelve_dp_spacing),
                end = dimensionResource(R.dimen.twelve_dp_spacing),
                start = dimensionResource(R.dimen.twelve_dp_spacing),
                bottom = dimensionResource(R.dimen.small_spacing)
            ),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Groups the epigraph, title, live tag and secondary line so they stay stacked together at
        // the top.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
        ) {
            // A blank or whitespace-only epigraph is skipped entirely, so no empty line or gap
            // appears.
            if (state.epigraphText.isNotBlank()) {
                // A boolean resource decides whether the epigraph is uppercased. Locale.ROOT keeps
                // the casing the same whatever the device language.
                val epigraph =
                    if (booleanResource(R.bool.card_multi_exergue_all_caps)) {
                        state.epigraphText.uppercase(Locale.ROOT)
                    } else {
                        state.epigraphText
                    }
                Text(
                    text = epigraph,
                    modifier = Modifier.fillMaxWidth(),
                    style = QubThemeProviderConstants.getTypography()
                        .epigraph,
                    color = colorResource(R.color.card_multi_exergue_color),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Video items use the video title composable with an inline play button and the
            // tertiary color. Other items use plain ellipsized text in the regular text color.
            if (state.isVideo) {
                // useAltTitleStyle switches typography only for video titles. The plain title
                // branch always uses the regular title style.
                val typography = if (useAltTitleStyle) {
                    QubThemeProviderConstants.getTypography()
                        .altTitle
                } else {
                    QubThemeProviderConstants.getTypography()
                        .title
                }
                // The title is limited to three lines. The smallest font size is derived from a
                // button-size dimension converted to sp.
                QubStoryVideoTitle(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.very_small_spacing)
                        )
                        .fillMaxWidth(),
                    text = state.primaryInfo,
                    style = typography,
                    color = colorResource(R.color.card_multi_tertiary_color),
                    maxLines = 3,
                    minFontSize = toSp(
                        dimensionResource(R.dimen.card_eleven_video_button_size)
                    ),
                    buttonSize = R.dimen.card_multi_play_button_size,
                    verticalAlignment = Alignment.CenterStart,
                )
            } else {
                // Long titles are cut at three lines with an ellipsis.
                Text(
                    text = state.primaryInfo,
                    modifier = Modifier.fillMaxWidth(),
                    style = QubThemeProviderConstants.getTypography()
                        .title,
                    color = colorResource(R.color.card_multi_text_color),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // The live tag takes its background and text colors as resource ids, not resolved
            // colors.
            if (state.isLive) {
                QubLiveTag(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.six_dp_spacing)
                        ),
                    backgroundColor = R.color.video_live_label_background,
                    textStyle = QubThemeProviderConstants.getTypography()
                        .liveLabel,
                    textColor = R.color.video_live_text_color,
                    showIcon = ShowDirectIconsEnum.SHOW_LIVE_VIDEO_ICON,
                )
            }

            // Unlike the epigraph, the secondary line has no blank check and is always composed,
            // with its top padding.
            Text(
                text = state.secondaryInfo,
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.six_dp_spacing)
                    ),
                style = QubThemeProviderConstants.getTypography()
                    .secondary,
                color = colorResource(R.color.card_multi_text_color),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Fill available space unless the spacer is hidden
        if (!hideSpacer) {
            // The weight takes up the free vertical space in the column, which moves the bottom
            // row down. Without it, the row sits just under the texts.
            Spacer(
                modifier = Modifier.weight(1f)
            )
        }

        // Width of the bottom row, used to size the progress bar
        var columnWidth by remember { mutableStateOf(0) }
        // The measured width is saved in columnWidth, which triggers a recomposition. The progress
        // bar is sized from that value.
        Row(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    columnWidth = coordinates.size.width
                }
                .padding(
                    top = dimensionResource(R.dimen.spacing)
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Converts the measured pixel width to dp at the current density. Before the first
            // layout it is 0, so the progress bar starts at zero width. Example: 600 px at density
            // 2 gives 300.dp.
            val columnWidthDp = with(LocalDensity.current) { columnWidth.toDp() }

            // Left block: play button, progress bar and reserved info
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The play button is drawn only when the state asks for one. Its absence also
                // allows the clock icon below.
                if (state.hasPlayButton) {
                    QubPlayButton(
                        iconColor = state.playButtonColor,
                        backgroundColor = state.playButtonBackgroundColor,
                        sizeResId = R.dimen.card_multi_play_button_size,
                        modifier = Modifier
                            .padding(
                                end = dimensionResource(R.dimen.small_spacing)
                            )
                    )
                }

                // Progress bar, half as wide as the measured row
                if (state.progress != -1 && state.progress > 0) {
                    // -1 means no custom color, and primaryDark is used instead.
                    val progressColor = if (state.progressColor != -1) {
                        state.progressColor
                    } else {
                        R.color.primaryDark
                    }

                    // Progress is taken as a percentage: 45 becomes 0.45. The bar width is half
                    // the measured row, for example 150.dp for a 300.dp row.
                    LinearProgressIndicator(
                        progress = state.progress / 100f,
                        modifier = Modifier
                            .width(columnWidthDp / 2)
                            .height(
                                dimensionResource(R.dimen.card_one_progressbar_height)
                            )
                            .fillMaxWidth()
                            .padding(
                                end = dimensionResource(R.dimen.small_spacing)
                            ),
                        color = colorResource(progressColor),
                        trackColor = colorResource(
                            R.color.card_multi_progress_background_tint_color
                        ).copy(alpha = 0.3f)
                    )
                }

                // Holds the optional clock icon and the tertiary text side by side.
                Row {
                    // Clock icon for reserved content without a play button
                    if (state.showClockIcon && !state.hasPlayButton && state.tertiaryInfo.isNotBlank()) {
                        // The icon appears only when the clock flag is set, there is no play
                        // button and the tertiary text is non-blank. So it is never drawn without
                        // text next to it.
                        Icon(
                            painter = painterResource(R.drawable.ic_clock),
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
                        // Small spacer before tertiary text
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_dp_spacing)))
                    }

                    // Any positive tertiaryStyle picks the highlighted style. Zero or negative
                    // values use the plain tertiary style.
                    val tertiaryTextStyle = if (state.tertiaryStyle > 0) {
                        QubThemeProviderConstants.getTypography()
                            .tertiaryHighlighted
                    } else {
                        QubThemeProviderConstants.getTypography()
                            .tertiary
                    }
                    // Blank tertiary text is not drawn, which leaves the row with only the
                    // left-side icons.
                    if (state.tertiaryInfo.isNotBlank()) {
                        Text(
                            text = state.tertiaryInfo,
                            style = tertiaryTextStyle,
                            color = colorResource(R.color.card_multi_tertiary_color),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // Right block: external link and more menu
            Box {
                // The external link and the more menu are both aligned CenterEnd in the same Box.
                // When both are present, the menu is drawn over the link.
                if (state.isLink) {
                    QubExternalLink(
                        iconBackgroundSize = R.dimen.card_external_link_icon_background_size,
                        iconSize = R.dimen.card_one_external_link_icon_size,
                        modifier = Modifier.align(Alignment.CenterEnd)
                    )
                }

                // The menu needs both the flag and a ContentConfiguration uiState, because that
                // configuration supplies the contentDto sent to the listener.
                if (state.hasMoreMenu && state.uiState is ContentConfiguration) {
                    Image(
                        painter = painterResource(R.drawable.ic_dots_vertical_black_v2),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable {
                                // The cast relies on the check in the enclosing if. A null
                                // listener makes the tap do nothing.
                                contentActionListener?.onContentAction(
                                    (state.uiState as ContentConfiguration).contentDto
                                )
                            },
                        colorFilter = ColorFilter.tint(
                            colorResource(R.color.card_two_menu_color)
                        )
                    )
                }
            }
        }
    }
}

/**
 * Builds the header as stacked layers in a Box with a fixed aspect ratio. Children listed later
 * are drawn on top, so the order here sets which layer shows.
 */
@Composable
fun Card18Header(
    state: CardEighteenItemUiState,
    onMultiContentClickListener: StepClickHandler
) {
    // -1 means no background color. The transparent fallback is resolved anyway, but the canvas
    // below is drawn only when a color is set.
    val color = if (state.backgroundColor != -1) {
        colorResource(state.backgroundColor)
    } else {
        colorResource(R.color.transparent)
    }
    // The width comes first and the height follows from the ratio set in Card18. For example, a
    // 300.dp width at 16:9 gives 168.75.dp of height.
    Box(
        modifier = Modifier
            .aspectRatio(
                ratio = aspectRatio,
                matchHeightConstraintsFirst = false
            )
    ) {
        // Background color layer
        if (state.backgroundColor != -1) {
            // Fills the whole header area with the chosen background color.
            Canvas(
                modifier = Modifier.fillMaxSize(),
                onDraw = {
                    drawRect(color = color, blendMode = BlendMode.SrcIn)
                }
            )
        }

        // Background image layer
        if (state.backgroundImage != -1) {
            // backgroundImage is a drawable resource id, with -1 meaning none. It is drawn over
            // the color layer.
            Image(
                painter = painterResource(state.backgroundImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Background image URL (blurred)
        if (state.backgroundColor == -1 && state.backgroundImage == -1) {
            // Only when neither a color nor a background image is set, the item's own image is
            // loaded with blur as a backdrop. imageHeight is passed as the requested width, and
            // the blur uses fixed parameters.
            QubAsyncImage(
                imageUrl = state.imageUrl,
                modifier = Modifier.fillMaxSize(),
                placeholderId = state.placeholderImage,
                width = imageHeight,
                needBlur = true,
                blurTransformation = BlurTransformation(45, 0.3F),
            )
        }

        // Main image, centered
        if (!state.isImageRound) {
            // Margin derived from the image margin setting
            val imageMarginPx = if (state.imageMargin != -1) {
                // getImageMargin turns the margin setting into a number, which is applied as dp
                // padding on all four sides. -1 gives no margin.
                getImageMargin(state.imageMargin)
            } else {
                0
            }
            // The main image is centered with a fixed width of 1080 passed to the loader.
            // ContentScale.Fit keeps the whole image visible inside the padded area.
            QubAsyncImage(
                imageUrl = state.imageUrl,
                modifier = Modifier
                    .padding(imageMarginPx.dp)
                    .align(Alignment.Center),
                placeholderId = state.placeholderImage,
                width = 1080,
                contentScale = ContentScale.Fit
            )
        } else {
            // The same dimension caps both width and height, so the rounded image fits in a square
            // no larger than that size.
            val roundImageSizeResId = R.dimen.card_multi_rounded_image_size

            // The corner radius comes from cornerRadiusPx, set in Card18. Border and shadow are
            // turned off, and the image crossfades in on load.
            RoundedImageView2(
                url = state.imageUrl,
                placeholderRes = 2131231860,
                cornerRadius = cornerRadiusPx,
                showBorder = false,
                showShadow = false,
                crossfade = true,
                modifier = Modifier
                    .sizeIn(
                        maxWidth = dimensionResource(roundImageSizeResId),
                        maxHeight = dimensionResource(roundImageSizeResId)
                    )
                    .align(Alignment.Center),
                onclick = {}
            )
        }

        // Source image
        if (state.sourceImageUrl.isNotBlank()) {
            // Tapping the source image performs sourceStepData rather than the card's stepData.
            QubSourceImage(
                imageUrl = state.sourceImageUrl,
                imageRes = R.drawable.placeholder_source,
                width = R.dimen.card_seventeen_card_source_image_diameter,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.small_spacing),
                    top = dimensionResource(R.dimen.small_spacing)
                ),
                onClick = {
                    onMultiContentClickListener.performStep(state.sourceStepData)
                }
            )
        }

        // Top-right: Reserved key (if reserved)
        if (state.isReserved) {
            // The reserved key sits in the top-right corner with no padding, on top of the image
            // layers.
            Image(
                painter = painterResource(R.drawable.ic_permission_key_topright),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }

        // Bottom-end: Permission icon (if needed)
        if (!state.hasPermission) {
            // The icon is shown when the user lacks permission. It shares the bottom-end corner
            // with the tag, so when both appear the tag below is drawn over it.
            Image(
                painter = painterResource(R.drawable.ic_permission),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.small_spacing),
                        bottom = dimensionResource(R.dimen.small_spacing)
                    )
                    .align(Alignment.BottomEnd),
            )
        }

        // Bottom-end: Tag label
        if (state.tag.isNotBlank()) {
            // The tag text is uppercased with Locale.ROOT so the result does not depend on the
            // device locale. Its colors come straight from the state.
            QubDisplayableTag(
                text = state.tag.uppercase(Locale.ROOT),
                textColor = state.tagTextColor,
                backgroundColor = state.tagButtonBackgroundColor,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.small_spacing))
                    .align(Alignment.BottomEnd),
            )
        }
    }
}
