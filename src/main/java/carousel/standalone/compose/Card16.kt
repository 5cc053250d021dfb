/*
 * Renders a standalone card at a 1.25 width-to-height ratio that shows either a loaded item or a
 * shimmer placeholder. Card16 checks once whether the state is a CardSixteenItemUiState, and that
 * check picks the background, the content and whether a click does anything. Card16Core lays out a
 * loaded item: a cover image on the left half, then text lines and an external-link icon in the
 * remaining width.
 */
package carousel.standalone.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.components.QubExternalLink
import app.components.QubAsyncImage
import app.components.QubLottieAnimation
import app.multicontent.state.ContentListState
import app.multicontent.state.ItemUiState
import app.navigation.StepClickHandler
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R
import androidx.compose.material3.Text

@Composable
fun Card16(
    state: ContentListState,
    onMultiContentClickListener: StepClickHandler
) {
    // One type check drives three choices: the background painter, the child content and whether a
    // click dispatches a step.
    val isCardSixteenItem = state is ItemUiState.CardSixteenItemUiState
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = dimensionResource(id = R.dimen.card_horizontal_spacing),
            end = dimensionResource(id = R.dimen.card_horizontal_spacing),
            bottom = dimensionResource(id = R.dimen.standalone_padding_bottom)
        )
        .aspectRatio(1.25f)
        .clickable {
            // Every state gets the clickable modifier, but only a loaded item forwards its
            // stepData to the handler, so tapping the placeholder does nothing.
            if (state is ItemUiState.CardSixteenItemUiState) {
                onMultiContentClickListener.performStep(state.stepData)
            }
        }

    // Apply paint modifier only if CardSixteenItem is true
    val cardModifier = if (isCardSixteenItem) {
        // FillBounds stretches the book background over the whole padded 1.25 box and ignores the
        // drawable's own proportions.
        modifier.paint(
            painterResource(id = R.drawable.ic_card_sixteen_book_background),
            contentScale = ContentScale.FillBounds
        )
    } else {
        // Default modifier without the paint effect
        modifier.background(Color.Transparent)
    }

    // The card's children go into this Row, so the two boxes emitted by Card16Core sit side by
    // side.
    Row(
        modifier = cardModifier
    ) {
        if (isCardSixteenItem) {
            Card16Core(state)
        } else {
            // Any other state shows a full-size looping shimmer animation over the default card
            // color until the item loads.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = colorResource(id = R.color.card_default_background)
                    )
            ) {
                QubLottieAnimation(
                    assetName = "shimmer_card16.json",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * Card16Core is only reached after the type check, so it takes the narrowed item type directly.
 */
@Composable
private fun Card16Core(
    item: ItemUiState.CardSixteenItemUiState
) {
    // The Row measures its children in order, so this half-width box is sized first and the next
    // box's fillMaxSize takes only the width that is left.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .fillMaxHeight()
    ) {
        // ContentScale.Fit keeps the cover's proportions, and widthIn caps its width so a wide
        // card does not enlarge the image past the dimen limit.
        QubAsyncImage(
            imageUrl = item.imageUrl,
            modifier = Modifier
                .widthIn(max = dimensionResource(id = R.dimen.card_sixteen_book_image_max_width))
                .align(Alignment.Center),
            placeholderId = item.placeholderImage,
            contentScale = ContentScale.Fit
        )
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The link icon shares its box with the text column and is pinned to the top-end corner,
        // so long text can run beneath it.
        QubExternalLink(
            iconBackgroundSize = R.dimen.card_external_link_icon_background_size,
            iconSize = R.dimen.card_sixteen_external_link_icon_size,
            modifier = Modifier
                .padding(all = dimensionResource(id = R.dimen.small_spacing))
                .align(Alignment.TopEnd)
        )
        Column(
            modifier = Modifier
                .padding(
                    end = dimensionResource(id = R.dimen.small_spacing)
                )
                .align(Alignment.CenterStart)
        ) {
            // Blank strings are skipped entirely rather than drawn as empty lines. As a result the
            // column only grows for fields that have content, and it stays vertically centered.
            // The primary and secondary lines allow two lines each and the tertiary line allows
            // one, with ellipsis on overflow.
            if (item.primaryInfo.isNotBlank()) {
                Text(
                    text = item.primaryInfo,
                    color = colorResource(id = R.color.card_sixteen_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = QubThemeProviderConstants.getTypography().bodyMedium
                )
            }

            if (item.secondaryInfo.isNotBlank()) {
                Text(
                    text = item.secondaryInfo,
                    color = colorResource(id = R.color.card_sixteen_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = QubThemeProviderConstants.getTypography().bodySmall
                )
            }

            if (item.tertiaryInfo.isNotBlank()) {
                Text(
                    text = item.tertiaryInfo,
                    color = colorResource(id = R.color.card_sixteen_text_color),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = QubThemeProviderConstants.getTypography().bodySmall
                )
            }
        }
    }
}
