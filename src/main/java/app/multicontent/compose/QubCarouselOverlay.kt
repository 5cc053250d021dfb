/*
 * Draws a full-size overlay over a carousel: a translucent dark layer with a centred message and a
 * call-to-action button. The single noProgress flag picks between two variants. It chooses the
 * subtitle and the button label, and also the listener method the button calls, so the text and
 * the action always stay paired. With noProgress false, the overlay adds a title and the button
 * calls performNavigateToLoginFromCarouselOverlay; with noProgress true, it omits the title and
 * calls performDeletePremiumContentFromCarouselOverlay.
 */
package app.multicontent.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R

@Composable
fun QubCarouselOverlay(
    noProgress: Boolean,
    onCarouselOverlayClickListener: CarouselOverlayClickListener,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to this outer Box; the scrim and the content Column
    // use fresh modifiers.
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // This layer is declared before the Column so the translucent layer draws underneath the
        // text and the button.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(
                        color = colorResource(id = R.color.very_light_transparent_black),
                    ),
        )
        Column(
            modifier =
                Modifier
                    .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (!noProgress) {
                Text(
                    text = stringResource(id = R.string.carousel_overlay_title),
                    style = QubThemeProviderConstants.typography.headline03,
                    color = colorResource(id = R.color.card_sticky_title_color),
                )
            }
            // Both strings are resolved as a Pair and destructured; the resource names follow the
            // same flag, no_progress when it is true and not_connected when it is false.
            val (subtitle, buttonText) =
                if (noProgress) {
                    stringResource(id = R.string.carousel_overlay_subtitle_no_progress) to
                        stringResource(
                            id = R.string.carousel_overlay_button_no_progress,
                        )
                } else {
                    stringResource(id = R.string.carousel_overlay_subtitle_not_connected) to
                        stringResource(
                            id = R.string.carousel_overlay_button_not_connected,
                        )
                }
            Text(
                text = subtitle,
                style = QubThemeProviderConstants.typography.body03,
                color = colorResource(id = R.color.card_sticky_title_color),
            )

            // The click handler re-reads noProgress rather than a stored choice, using the same
            // condition as the strings above, so the label shown matches the action taken.
            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.card_six_cta_button_color),
                ),
                onClick = {
                    if (noProgress) {
                        onCarouselOverlayClickListener.performDeletePremiumContentFromCarouselOverlay()
                    } else {
                        onCarouselOverlayClickListener.performNavigateToLoginFromCarouselOverlay()
                    }
                },
                modifier =
                    Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.medium_spacing),
                        ),
            ) {
                Text(
                    text = buttonText,
                    style = QubThemeProviderConstants.typography.CTA01,
                    color = colorResource(id = R.color.card_six_cta_button_text_color),
                )
            }
        }
    }
}
