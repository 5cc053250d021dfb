/*
 * Renders a portrait content card for a list entry, or a shimmer placeholder while no content is
 * available. Card17 checks whether the state is a CardSeventeenItemUiState. If it is, Card17 shows
 * a clickable elevated card whose body is drawn by Card17Core, and an optional uppercase tag chip
 * below the card. Card17Core stacks the remote image, an optional source badge, a reserved key
 * icon and a missing-permission icon in one Box. A click passes the state's stepData to the
 * optional handler.
 */
package app.multicontent.card11

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.components.QubAsyncImage
import app.components.QubDisplayableTag
import app.components.QubLottieAnimation
import app.components.QubSourceImage
import app.components.conditional
import app.components.toPx
import app.multicontent.state.CardSeventeenItemUiState
import app.multicontent.state.ContentListState
import app.navigation.StepClickHandler
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.calculateHeightPx

@Composable
fun Card17(
    state: ContentListState,
    stepClickHandler: StepClickHandler?,
    modifier: Modifier = Modifier,
) {
    // hasContent is a plain Boolean, so it does not smart-cast state, and the later uses still
    // need explicit casts.
    val hasContent = state is CardSeventeenItemUiState
    Column(
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen.small_spacing),
                top = dimensionResource(id = R.dimen.extra_small_spacing),
                end = dimensionResource(id = R.dimen.small_spacing),
                bottom = dimensionResource(id = R.dimen.extra_small_spacing)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ElevatedCard(
            modifier = Modifier
                .conditional(hasContent && (state as CardSeventeenItemUiState).fillMaxWidth) {
                    fillMaxWidth()
                }
                .width(dimensionResource(id = R.dimen.card_seventeen_card_width))
                .aspectRatio(2f / 3f)
                .clickable {
                    // A card in the loading state stays clickable but does nothing. A null handler
                    // also makes the click do nothing.
                    if (state is CardSeventeenItemUiState)
                        stepClickHandler?.performStep(state.stepData)
                },
            shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_icon)),
            colors = CardDefaults.cardColors(
                colorResource(
                    id = R.color.card_default_background,
                )
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(id = R.dimen.card_elevation)),
        ) {
            if (state is CardSeventeenItemUiState) {
                Card17Core(state)
            } else {
                // Without content, the shimmer animation fills the whole card area in place of
                // Card17Core.
                QubLottieAnimation(
                    "shimmer_card3.json",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        if (hasContent) {
            // A tag that is empty or only whitespace adds no chip, so the column then holds just
            // the card.
            if ((state as CardSeventeenItemUiState).tag.isNotBlank()) {
                val margin = dimensionResource(id = R.dimen.extra_small_spacing)
                // The chip uses the card's width so it lines up under the card, and its colors
                // come straight from the state.
                QubDisplayableTag(
                    text = state.tag.uppercase(),
                    textColor = state.tagTextColor,
                    backgroundColor = state.tagButtonBackgroundColor,
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.card_seventeen_card_width))
                        .padding(top = margin)
                )
            }
        }
    }
}

@Composable
fun Card17Core(state: CardSeventeenItemUiState) {
    // Children default to the top-end corner. The key icon moves itself to the top centre and the
    // permission icon to the bottom end.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopEnd
    ) {
        val containerWidth = dimensionResource(id = R.dimen.card_seventeen_card_width).toPx()
        // The card's width dimension is converted to pixels and passed through calculateHeightPx.
        // The result becomes the width requested for the image.
        val bitmapWidth = LocalContext.current.calculateHeightPx(containerWidth)
        QubAsyncImage(
            imageUrl = state.imageUrl,
            modifier = Modifier.fillMaxSize(),
            placeholderId = state.placeholderImage,
            width = bitmapWidth,
        )
        // The source badge appears only for a non-blank URL. It takes the Box's default top-end
        // placement, offset by its own padding.
        if (state.sourceImageUrl.isNotBlank()) {
            QubSourceImage(
                state.sourceImageUrl,
                2131231860,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.small_spacing), top = dimensionResource(R.dimen.small_spacing)),
                width = R.dimen.card_seventeen_card_source_image_diameter,
                onClick = {
                }
            )
        }
        // Reserved content gets a key icon centred along the top edge.
        if (state.isReserved) {
            Image(
                painter = painterResource(R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
            )
        }
        // Content without permission gets a lock-style icon in the bottom-end corner, inset by
        // small_spacing.
        if (!state.isHasPermission) {
            Image(
                painter = painterResource(R.drawable.ic_permission),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.small_spacing), bottom = dimensionResource(R.dimen.small_spacing))
                    .align(Alignment.BottomEnd)
            )
        }
    }
}
