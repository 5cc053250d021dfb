/*
 * Draws the collapsed sticky card for one entry of a multi-content list, or a shimmer placeholder
 * when the state is not yet a sticky-card state. CardStickyCollapsed picks the branch by the
 * state's type and hands real data to RenderCore. RenderCore lays out a two-column row, with the
 * image and its overlays on the left and a gradient panel holding the optional live tag and the
 * title on the right. Tapping anywhere on the row passes the item's step data to the supplied
 * click handler.
 */
package app.multicontent.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.QubLottieAnimation
import app.components.QubAsyncImage
import app.components.QubPlayButton
import app.multicontent.state.ContentListState
import app.multicontent.state.ItemUiState
import app.navigation.StepClickHandler
import app.typography.ThemeProviderConstants
import com.netcosports.andjdm.R

/**
 * Any ContentListState that is not a CardStickyItemUiState, such as a loading state, gets the
 * shimmer rather than an empty slot.
 */
@Composable
fun CardStickyCollapsed(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler
) {
    // The smart cast from the `is` check lets RenderCore take the narrower CardStickyItemUiState
    // type without an explicit cast.
    when (state) {
        is ItemUiState.CardStickyItemUiState -> RenderCore(
            state = state,
            onMultiContentClickListener = onMultiContentClickListener
        )
        else -> {
            // The height is capped at the collapsed-card dimension, so the placeholder never grows
            // taller than that value.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = dimensionResource(id = R.dimen.card_sticky_collapsed_height))
                    .background(color = colorResource(id = R.color.card_default_background))
            ) {
                // The animation fills the capped box, so the shimmer has the same bounds as the
                // placeholder.
                QubLottieAnimation(
                    "shimmer_card13.json",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * All visibility choices here come from flags on the state: play button, reserved key, permission
 * lock, live tag and large-screen sizing.
 */
@Composable
fun RenderCore(
    state: ItemUiState.CardStickyItemUiState,
    onMultiContentClickListener: StepClickHandler
) {
    // IntrinsicSize.Min sets the row height from its children's minimum intrinsic heights, so both
    // halves can be stretched to one shared height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable {
                // The whole row is the tap target, so taps on overlays and on the title all lead
                // to the same step.
                onMultiContentClickListener.performStep(state.stepData)
            }
    ) {
        // Both children use weight 1f, so the image side and the title side each take half of the
        // row width.
        Box(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
        ) {
            // With matchHeightConstraintsFirst the 16:9 ratio is tried against height constraints
            // first, and the placeholder and 540 are passed by position after the modifier.
            QubAsyncImage(
                imageUrl = state.imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9, matchHeightConstraintsFirst = true),
                state.placeholderImage,
                540
            )
            if (state.hasPlayButton) {
                // The play button is anchored to the bottom-start corner of the image.
                QubPlayButton(
                    iconColor = state.playButtonColor,
                    backgroundColor = state.playButtonBackgroundColor,
                    sizeResId = R.dimen.card_sticky_collapsed_play_button_size,
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(id = R.dimen.small_spacing),
                            bottom = dimensionResource(id = R.dimen.small_spacing)
                        )
                        .align(Alignment.BottomStart)
                )
            }

            // The reserved key sits flush in the top-end corner with no padding.
            if (state.isReserved) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission_key_topright),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }

            // The lock is also placed top-end, inset by a larger spacing on large screens, so it
            // can be drawn over the reserved key when both flags apply.
            if (!state.hasPermission) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = if (state.isLargeScreen) R.dimen.spacing else R.dimen.small_spacing),
                            end = dimensionResource(id = if (state.isLargeScreen) R.dimen.spacing else R.dimen.small_spacing)
                        )
                        .align(Alignment.TopEnd)
                )
            }

        }

        // The 1.dp height keeps this column from adding to the row's intrinsic height, so the
        // image side sets it. fillMaxHeight, applied first, still stretches the column to the full
        // row height.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .height(1.dp)
                .background(
                    brush = Brush.verticalGradient(
                        0f to colorResource(id = R.color.card_sticky_title_background_top_color),
                        1f to colorResource(id = R.color.card_sticky_title_background_bottom_color)
                    )
                ),
            verticalArrangement = Arrangement.Bottom
        ) {
            // With bottom arrangement, the live tag sits just above the title, and both stay at
            // the bottom of the gradient.
            if (state.isLive) {
                Image(
                    painter = painterResource(id = if (state.isLargeScreen) R.drawable.ic_tag_live_medium else R.drawable.ic_tag_live_small),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.twenty_dp_spacing),
                        top = dimensionResource(id = R.dimen.small_spacing)
                    )
                )
            }
            // Long titles are cut to three lines with an ellipsis, and large screens use the h4
            // style instead of h5SemiBold.
            Text(
                text = state.title,
                style = if (state.isLargeScreen) ThemeProviderConstants.typography.h4 else ThemeProviderConstants.typography.h5SemiBold,
                color = colorResource(id = R.color.card_sticky_title_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.twenty_dp_spacing),
                    top = dimensionResource(id = R.dimen.extra_small_spacing),
                    end = dimensionResource(id = R.dimen.spacing),
                    bottom = dimensionResource(id = R.dimen.small_spacing)
                )
            )
        }
    }
}
