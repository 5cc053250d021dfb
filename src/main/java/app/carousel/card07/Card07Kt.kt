/*
 * Renders a card-seven content item, or a shimmer animation when the given state is not one.
 * Card07 chooses between the two by the state's type. Card07Core lays the item out as a full-size
 * Row while isPlaying is true, and as a fixed-width centred Column otherwise. Both layouts send a
 * click to the optional StepClickHandler with the item's stepData. Card07Content draws the shared
 * body: a square rounded image, an optional permission badge and the primary text, with spacing
 * and alignment switched by its isSearch flag.
 */
package app.carousel.card07

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.QubLottieAnimation
import app.components.imageSize
import app.multicontent.state.ContentListState
import app.multicontent.state.CardItemUiState.CardSevenItemUiState
import app.navigation.StepClickHandler
import app.typography.AppTheme
import com.netcosports.andjdm.R

@Composable
fun Card07(
    state: ContentListState,
    navigation: StepClickHandler?,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
) {
    // The `is` check smart-casts state, so only a CardSevenItemUiState reaches Card07Core, and
    // every other ContentListState value gets the placeholder.
    when (state) {
        is CardSevenItemUiState -> {
            Card07Core(state, navigation, modifier, isPlaying)
        }
        else -> {
            // Shimmer placeholder for states that are not card-seven items
            Box(
                modifier
                    .padding(dimensionResource(R.dimen.small_spacing))
                    .width(dimensionResource(R.dimen.ref_card_seven_width))
                    .height(dimensionResource(R.dimen.ref_card_seven_height))
            ) {
                // The surrounding Box takes the card-seven reference width and height, so the
                // placeholder keeps a fixed footprint whatever the animation's own size.
                QubLottieAnimation(modifier = Modifier.fillMaxWidth(), assetName = "shimmer_card7.json")
            }
        }
    }
}

/**
 * Emits the image box and the text as siblings, so whether they sit side by side or stacked comes
 * from the caller's Row or Column.
 */
@Composable
private fun Card07Content(
    state: CardSevenItemUiState,
    isSearch: Boolean,
) {
    state.viewUiState
    val padding = dimensionResource(R.dimen.extra_small_spacing)
    Box {
        // Picks the search result image size when isSearch is true and the multi-content rounded
        // size otherwise.
        val imageDimension = dimensionResource(if (isSearch) R.dimen.search_artist_result_image_size else R.dimen.multi_content_rounded_image_size)
        val imageUrl = state.imageUrl
        state.viewUiState
        // The image is sized first, then padded inside that size, then kept square by
        // aspectRatio(1f), and centred so the badge below can overlay it.
        RoundedImage(
            imageUrl = imageUrl,
            height = state.placeholderId,
            width = 1080,
            model = null,
            sat = state.hasBackgroundStroke,
            elevate = state.hasImageElevation, enableElevation = null,
            modifier = Modifier
                .imageSize(imageDimension)
                .padding(padding)
                .aspectRatio(1f)
                .align(Alignment.Center),
        )
        // Marks content that is not available
        if (!state.hasPermission) {
            // Declared after the image in the same Box, so it draws on top of it at the bottom
            // centre; the null contentDescription leaves it unannounced by accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_permission),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
    // Wraps to at most two lines, then ellipsizes. In search mode it is start-aligned with
    // horizontal spacing from the image; otherwise it is centred with vertical spacing.
    Text(
        text = state.primaryInfo,
        style = AppTheme.typography.F_P3_OnM.copy(
            color = colorResource(R.color.card_seven_primary_text_color),
            textAlign = if (isSearch) TextAlign.Start else TextAlign.Center,
        ),
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(
            vertical = if (isSearch) 0.dp else dimensionResource(R.dimen.small_spacing),
            horizontal = if (isSearch) dimensionResource(R.dimen.spacing) else 0.dp,
        ),
        maxLines = 2,
    )
}

/**
 * The caller's modifier comes first in both branches, so local padding and size are appended after
 * it. With a null navigation the click still registers but performs no step.
 */
@Composable
private fun Card07Core(
    state: CardSevenItemUiState,
    navigation: StepClickHandler?,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
) {
    if (isPlaying) {
        // Uses the search variant of the content so the image and text sit side by side,
        // vertically centred.
        Row(
            modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.small_spacing), dimensionResource(R.dimen.extra_small_spacing))
                .clickable(onClick = { navigation?.performStep(state.stepData) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Card07Content(state, isSearch = true)
        }
    } else {
        // clickable comes after padding and width, so the padded margin is outside the touch area.
        Column(
            modifier
                .padding(
                    start = dimensionResource(R.dimen.small_spacing),
                    top = dimensionResource(R.dimen.extra_small_spacing),
                    end = dimensionResource(R.dimen.small_spacing),
                )
                .width(dimensionResource(R.dimen.width_music_carousel_horizontal))
                .clickable(onClick = { navigation?.performStep(state.stepData) }),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card07Content(state, isSearch = false)
        }
    }
}
