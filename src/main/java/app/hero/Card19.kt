/*
 * Renders a hero card: a shimmer animation while the state is not a CardNineteenItemUiState,
 * otherwise a layered card with a background image, texts, an optional button and progress bar,
 * status icons and a tag that hangs off its bottom edge. Card19 reads the card's dimensions from
 * resources into top-level variables. Card19Core is called only from Card19, so it always runs
 * after those writes, and it reads containerWidth to size its images. Clicks on the whole card and
 * on its button both pass the state's step to the given StepClickHandler.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.components.QubAsyncImage
import app.components.QubDisplayableTag
import app.components.QubLiveTag
import app.components.QubLottieAnimation
import app.components.QubProgressIndicator
import app.components.QubSourceImage
import app.multicontent.state.CardItemUiState
import app.multicontent.state.CardItemUiState.CardNineteenItemUiState
import app.navigation.StepClickHandler
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R

/**
 * Top-level variables are shared by every Card19 on screen. Each one holds whatever the most
 * recent Card19 composition wrote, so all cards must use the same resource values. The 0.dp
 * defaults are only seen before the first write.
 */
private var containerWidth: Dp = 0.dp
private var containerHeight: Dp = 0.dp
private var smallSpacing: Dp = 0.dp

/**
 * Pixel-independent width hint passed to QubAsyncImage. It is recomputed from containerWidth on
 * each Card19Core composition.
 */
private var iconSize = 0

/**
 * Wraps the card in an outer Box so the tag can be drawn outside the card's rounded bounds. The
 * tag is declared after the card, so it is drawn on top of it.
 */
@Composable
fun Card19(
    state: CardItemUiState,
    onMultiContentClickListener: StepClickHandler
) {
    // These writes must come before the ElevatedCard content, because Card19Core reads
    // containerWidth while it composes.
    containerWidth = dimensionResource(R.dimen.hero_item_container_width)
    containerHeight = dimensionResource(R.dimen.hero_item_container_height)
    smallSpacing = dimensionResource(R.dimen.small_spacing)

    Box {
        ElevatedCard(
            modifier = Modifier
                .padding(
                    start = smallSpacing,
                    end = smallSpacing,
                    bottom = dimensionResource(R.dimen.hero_item_large_margin)
                )
                .width(containerWidth)
                .height(containerHeight)
                .clickable(
                    onClick = {
                        if (state is CardNineteenItemUiState) {
                            // The whole card is clickable, but only a loaded state dispatches a
                            // step. Tapping the shimmer placeholder does nothing.
                            onMultiContentClickListener.performStep(state.step)
                        }
                    }
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_background)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.card_default_background)
            ),
            elevation = CardDefaults.cardElevation(dimensionResource(R.dimen.card_elevation))
        ) {
            // Any state other than CardNineteenItemUiState is treated as loading and shows the
            // shimmer animation, which fills the card.
            when (state) {
                is CardNineteenItemUiState -> Card19Core(
                    state,
                    onMultiContentClickListener
                )

                else -> QubLottieAnimation(
                    "shimmer_card19.json",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        // The tag is skipped for a loading state, and also for a loaded state whose tag is empty
        // or whitespace only.
        if (state is CardNineteenItemUiState) {
            if (state.tag.isNotBlank()) {
                // shifts the tag down by half its height
                val offset =
                    (LocalDensity.current.run { dimensionResource(R.dimen.tag_icon_height).toPx() } / 2).toInt()
                // The bottom padding matches the card's own bottom margin, so the tag's bottom
                // edge lines up with the card's bottom edge. The offset then pushes it down by
                // half its height, so it straddles that edge. For example, a 24dp tag at density 2
                // is 48px tall and shifts down by 24px.
                QubDisplayableTag(
                    text = state.tag.uppercase(),
                    textColor = state.tagTextColor,
                    backgroundColor = state.tagBackgroundColor,
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(R.dimen.hero_item_large_margin))
                        .offset {
                            IntOffset(
                                0,
                                offset
                            )
                        }
                        .height(dimensionResource(R.dimen.tag_icon_height))
                )
            }
        }
    }
}

@Composable
private fun Card19Core(
    item: CardNineteenItemUiState,
    onMultiContentClickListener: StepClickHandler
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Dp.value is the width in dp units, and toInt truncates it. For example, a 120.5dp
        // container gives 361.5, which becomes 361.
        iconSize = (containerWidth.value * 3).toInt()
        // A value of -1 means no local drawable. A local drawable replaces the remote image as the
        // background. The small image further down still uses imageUrl.
        if (item.backgroundImage != -1) {
            Image(
                painter = painterResource(id = item.backgroundImage),
                modifier = Modifier.fillMaxSize(),
                contentDescription = null // decorative element
            )
        } else {
            QubAsyncImage(
                imageUrl = item.imageUrl,
                modifier = if (item.hasCrop()) {
                    Modifier
                        .wrapContentWidth(align = Alignment.CenterHorizontally, unbounded = true)
                        .fillMaxHeight()
                } else {
                    Modifier.fillMaxSize()
                },
                placeholderId = item.placeholderImage,
                width = iconSize,
                needBlur = false,
                contentScale = if (item.hasCrop()) ContentScale.FillWidth else ContentScale.Fit
            )
        }
        // Drawn above the background image. The two boxes each take weight 1f, so each gets
        // exactly half of the card's height.
        Column {
            // upper area, shares the height with the lower one
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The same imageUrl as the background is shown again here, as a square with
                // rounded corners, pinned to the top centre of the upper half.
                if (item.hasSmallImage()) {
                    (QubAsyncImage(
                        imageUrl = item.imageUrl,
                        modifier = Modifier
                            .align(alignment = Alignment.TopCenter)
                            .padding(top = dimensionResource(id = R.dimen.spacing))
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_icon))),
                        placeholderId = item.placeholderImage,
                        width = iconSize,
                        needBlur = false,
                        contentScale = ContentScale.Inside
                    ))
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The gradient is drawn only when at least one text is non-blank. It is clear at
                // the top of the lower half and reaches the full dark tint at 35% of its height,
                // so the text sits on a solid dark area.
                if (item.primaryInfo.isNotBlank() || item.secondaryInfo.isNotBlank() || item.tertiaryInfo.isNotBlank()) {
                    // gradient background
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.verticalGradient(
                                    0f to Color.Transparent,
                                    0.35f to colorResource(R.color.transparent_black),
                                    1f to colorResource(R.color.transparent_black)
                                )
                            )
                    )
                }
                // Bottom arrangement stacks the children up from the lower edge, so missing
                // optional rows shift the remaining content downward instead of leaving gaps. The
                // order from top to bottom is: secondary, primary, tertiary, button, progress,
                // bottom margin.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = dimensionResource(id = R.dimen.spacing)),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.small_spacing))
                    )
                    if (item.secondaryInfo.isNotBlank()) {
                        Text(
                            text = item.secondaryInfo,
                            style = QubThemeProviderConstants.getTypography().exergueTextStyle,
                            color = colorResource(R.color.card_nine_exergue_text_color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                        )
                    }
                    // Unlike the other two texts, the primary text is always laid out, even when
                    // it is blank.
                    Text(
                        text = item.primaryInfo,
                        style = QubThemeProviderConstants.getTypography().primaryInfoTextStyle,
                        color = colorResource(R.color.card_nine_primary_info_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                    )
                    if (item.tertiaryInfo.isNotBlank()) {
                        Text(
                            text = item.tertiaryInfo,
                            style = QubThemeProviderConstants.getTypography().secondaryInfoTextStyle,
                            color = colorResource(R.color.card_nine_secondary_info_text_color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                        )
                    }
                    // Each button field uses -1 for "not set": no text means no button, and an
                    // unset colour falls back to a card_nineteen resource. Both clicks go to the
                    // same step, so the button does the same thing as tapping the card.
                    if (item.buttonText != -1) {
                        Button(
                            onClick = {
                                onMultiContentClickListener.performStep(item.step)
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(
                                    if (item.buttonBackgroundColor != -1) {
                                        item.buttonBackgroundColor
                                    } else {
                                        R.color.card_nineteen_button_color
                                    }
                                )
                            ),
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(id = R.dimen.spacing),
                                    start = dimensionResource(id = R.dimen.spacing),
                                    end = dimensionResource(id = R.dimen.spacing)
                                )
                                .height(dimensionResource(R.dimen.hero_item_button_height))
                        ) {
                            Text(
                                text = stringResource(item.buttonText),
                                style = QubThemeProviderConstants.getTypography().buttonTextStyle,
                                color = colorResource(
                                    if (item.buttonTextColor != -1) {
                                        item.buttonTextColor
                                    } else {
                                        R.color.card_nineteen_button_text_color
                                    }
                                )
                            )
                            // The optional trailing icon is tinted with the same colour as the
                            // button text, including the same fallback, so the two always match.
                            if (item.buttonIcon != -1) {
                                Image(
                                    painter = painterResource(item.buttonIcon),
                                    modifier = Modifier
                                        .padding(
                                            start = dimensionResource(id = R.dimen.small_spacing)
                                        ),
                                    contentDescription = null, //decorative image
                                    colorFilter = ColorFilter.tint(
                                        color = colorResource(
                                            if (item.buttonTextColor != -1) {
                                                item.buttonTextColor
                                            } else {
                                                R.color.card_nineteen_button_text_color
                                            }
                                        )
                                    )
                                )
                            }
                        }
                    }
                    // The bar is hidden when progress is zero or negative.
                    if (item.progress > 0) {
                        QubProgressIndicator(
                            item.progress,
                            Modifier
                                .padding(
                                    top = dimensionResource(id = R.dimen.spacing),
                                    start = dimensionResource(id = R.dimen.spacing),
                                    end = dimensionResource(id = R.dimen.spacing)
                                )
                                .height(dimensionResource(R.dimen.card_nineteen_progressbar_height))
                                .fillMaxWidth()
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.hero_item_large_margin))
                    )
                }
            }
        }
        // Badge row across the top, drawn over the image and text layers. The weighted Spacer
        // takes all the free width, so the source image stays at the start while the live tag and
        // the permission icon are pushed to the end.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.small_spacing)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.spacing),
                    start = dimensionResource(id = R.dimen.spacing),
                    end = dimensionResource(id = R.dimen.spacing)
                )
        ) {
            if (item.sourceImageUrl.isNotBlank()) {
                QubSourceImage(
                    imageUrl = item.sourceImageUrl,
                    imageRes = R.drawable.ic_m4m,
                    width = R.dimen.card_nineteen_new_source_image_size,
                    onClick = {}
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            if (item.isLive()) {
                QubLiveTag()
            }
            // The lock icon appears when the user lacks permission. It sits after the live tag, so
            // it is the rightmost item when both are shown.
            if (!item.hasPermission()) {
                Image(
                    painter = painterResource(R.drawable.ic_permission),
                    contentDescription = null //decorative image
                )
            }
        }
        // Declared last, so the key icon is drawn above every other layer. It is centred
        // vertically on the card's end edge.
        if (item.isReserved()) {
            Image(
                painter = painterResource(R.drawable.ic_permission_key),
                modifier = Modifier.align(Alignment.CenterEnd),
                contentDescription = null //decorative image
            )
        }
    }
}
