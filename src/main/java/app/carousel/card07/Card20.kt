/*
 * Draws a carousel card with an image loaded through Coil with SVG decoding, and overlays a
 * checkbox badge when the item is in the library. Card20 only delegates to Card20Core. Tapping the
 * image opens the landing screen for state.stepData through the step click handler.
 */
package app.carousel.card07

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.components.dpToPx
import app.multicontent.state.CardItemUiState
import app.navigation.StepClickHandler
import app.navigation.openLanding
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.calculateHeightPx

@Composable
fun Card20(
    state: CardItemUiState.CardTwentyItemUiState,
    onMultiContentClickListener: StepClickHandler
) {
    Card20Core(state, onMultiContentClickListener)
}

@Composable
fun Card20Core(
    state: CardItemUiState.CardTwentyItemUiState,
    onMultiContentClickListener: StepClickHandler
) {
    // TopEnd is only the default placement for children. The image re-centers itself and the badge
    // moves itself to BottomEnd, so the default applies only to children without their own
    // alignment.
    Box(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.six_dp_spacing),
                vertical = dimensionResource(id = R.dimen.medium_spacing)
            ),
        contentAlignment = Alignment.TopEnd
    ) {
        // The request registers an SvgDecoder factory so SVG sources can be decoded. The same URL
        // is also passed on its own, along with a placeholder drawable. The height argument is
        // derived from a card width dimension converted from dp to pixels.
        RoundedImageView2(
            ImageRequest.Builder(LocalContext.current)
                .data(state.imageUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            state.imageUrl,
            R.drawable.no_video_placeholder,
            calculateHeightPx(
                LocalContext.current,
                dpToPx(dimensionResource(id = R.dimen.card_seventeen_card_width)).toFloat()
            ),
            isCircle = false,
            withBorder = false,
            gradientVisible = true,
            modifier = Modifier
                .sizeIn(
                    maxWidth = dimensionResource(id = R.dimen.width_card_twenty_carousel),
                    maxHeight = dimensionResource(id = R.dimen.width_card_twenty_carousel)
                )
                .align(Alignment.Center)
                .padding(dimensionResource(id = R.dimen.very_small_spacing)),
            color = R.color.greyLight,
            backgroundColor = R.color.greyLight,
            border = dimensionResource(R.dimen.one_dp_spacing),
            onClick = { onMultiContentClickListener.openLanding(state.stepData) }
        )
        // The badge is declared after the image, so the Box draws it on top of the image in the
        // bottom-end corner. Items not in the library show no badge.
        if (state.isInLibrary) {
            Image(
                painter = painterResource(id = R.drawable.ic_checkbox_grey_background),
                modifier = Modifier.align(Alignment.BottomEnd),
                contentDescription = null,
            )
        }
    }
}
