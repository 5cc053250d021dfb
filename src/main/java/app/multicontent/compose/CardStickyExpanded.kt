/*
 * Renders the expanded sticky card for a multi-content list: a large image area with optional
 * play, reserved and permission badges, above a gradient-backed title block with an optional live
 * tag. CardStickyExpanded is the entry point and routes on the state type, handing a
 * CardStickyItemUiState to CardStickyExpandedCore and showing a Lottie placeholder for anything
 * else. Both branches share the same maximum height dimension and full width, so the card and its
 * placeholder occupy the same space. Everything drawn comes from the state's fields, and a tap
 * anywhere on the card forwards the state's stepData to the supplied StepClickHandler.
 */
package app.multicontent.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.components.QubAsyncImage
import app.components.QubPlayButton
import app.components.QubLottieAnimation
import app.multicontent.state.ContentListState
import app.multicontent.state.ItemUiState
import app.navigation.StepClickHandler
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R

@Composable
fun CardStickyExpanded(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler,
) {
    // Only the CardStickyItemUiState case is smart-cast and passed on; every other
    // ContentListState, whatever its kind, falls through to the placeholder branch.
    when (state) {
        is ItemUiState.CardStickyItemUiState ->
            CardStickyExpandedCore(
                state,
                onMultiContentClickListener,
            )

        else -> {
            // Loading placeholder while the card content is not available
            Box(
                Modifier
                    .heightIn(max = dimensionResource(id = R.dimen.card_sticky_expanded_height))
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.card_default_background)),
            ) {
                // The animation fills the capped box, so the placeholder's height follows the same
                // maximum as the real card.
                QubLottieAnimation("shimmer_card13.json", Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
fun CardStickyExpandedCore(
    state: ItemUiState.CardStickyItemUiState,
    onMultiContentClickListener: StepClickHandler,
) {
    // The height is only capped, not fixed: the title Column is measured first, and the weighted
    // image Box takes whatever is left of the cap. For example, with a 400dp cap and a 120dp title
    // block, the image area gets 280dp, so a longer title shrinks the image rather than the card.
    Column(
        Modifier
            .heightIn(max = dimensionResource(id = R.dimen.card_sticky_expanded_height))
            .fillMaxWidth()
            .clickable {
                // A single click target covers the image, the badges and the title, so every tap
                // on the card sends the same stepData.
                onMultiContentClickListener.performStep(state.stepData)
            },
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            QubAsyncImage(
                state.imageUrl,
                Modifier.fillMaxSize(),
                state.placeholderImage,
                1080,
            )
            // The badges are children of the image Box and draw over the image in declaration
            // order, with later ones on top.
            if (state.hasPlayButton) {
                QubPlayButton(
                    state.playButtonColor,
                    state.playButtonBackgroundColor,
                    R.dimen.card_sticky_expanded_play_button_size,
                    Modifier
                        .padding(
                            bottom = dimensionResource(id = R.dimen.spacing),
                            end = dimensionResource(id = R.dimen.spacing),
                        )
                        .align(Alignment.BottomEnd),
                )
            }
            // The reserved key and the no-permission icon both align TopEnd, so when isReserved is
            // true and hasPermission is false they overlap, with the padded permission icon drawn
            // above the unpadded key.
            if (state.isReserved) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission_key_topright),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd),
                )
            }
            if (!state.hasPermission) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(
                                end = dimensionResource(id = R.dimen.spacing),
                                top = dimensionResource(id = R.dimen.spacing),
                            )
                            .align(Alignment.TopEnd),
                )
            }
        }
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            0f to
                                    Color(
                                        colorResource(
                                            id = R.color.card_sticky_title_background_top_color,
                                        ).value,
                                    ),
                            1f to
                                    Color(
                                        colorResource(
                                            id = R.color.card_sticky_title_background_bottom_color,
                                        ).value,
                                    ),
                        ),
                    ).padding(
                        vertical = dimensionResource(id = R.dimen.spacing),
                    ),
        ) {
            // The live tag uses the same twenty_dp start padding as the title, so the two line up
            // on the left edge.
            if (state.isLive) {
                Image(
                    painter = painterResource(id = R.drawable.ic_tag_live_medium),
                    contentDescription = null,
                    modifier =
                        Modifier.padding(
                            start = dimensionResource(id = R.dimen.twenty_dp_spacing),
                        ),
                )
            }
            // Titles longer than three lines are cut with an ellipsis, which also limits how much
            // height the title block can take from the image.
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.twenty_dp_spacing),
                    end = dimensionResource(id = R.dimen.spacing),
                    top = dimensionResource(id = R.dimen.extra_small_spacing),
                ),
                text = state.title,
                style = QubThemeProviderConstants.typography.headline03,
                color = colorResource(id = R.color.card_sticky_title_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}
