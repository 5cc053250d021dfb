/*
 * Draws the sponsors of a configuration as a wrapping flow of images. It returns without composing
 * anything when the list is null or empty; otherwise it reads one shared opacity and lays out one
 * image per sponsor in list order, with spacing taken from dimension resources. Each image is
 * capped in width and height and fitted inside those bounds, and a click on it goes to the
 * configuration's navigator.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.components.QubAsyncImage
import app.components.QubFlowRow
import app.dto.getImageUrl
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import sponsors.SponsorsConfiguration
import android.util.TypedValue

/**
 * The sponsor strip of a header in Compose: one icon per sponsor (its original image, fitted
 * inside sponsor_icon_max_width x sponsor_icon_max_height), centred rows that wrap; a click on a
 * sponsor with an item type hands it to the configuration's navigator. Nothing without sponsors.
 */
object SponsorsLayout {
    @Composable
    fun Sponsors(sponsorsConfiguration: SponsorsConfiguration, modifier: Modifier) {
        val sponsors = sponsorsConfiguration.sponsors
        if (sponsors.isNullOrEmpty()) return
        // The opacity is stored as a float in a dimension resource. It is therefore read through
        // TypedValue with references resolved, rather than through dimensionResource, which would
        // give a Dp.
        val alphaValue = TypedValue().also {
            LocalContext.current.resources.getValue(R.dimen.sponsor_icon_alpha, it, true)
        }.float
        Box(modifier = modifier) {
            QubFlowRow(
                horizontalSpacing = dimensionResource(R.dimen.sponsor_icon_horizontal_spacing),
                verticalSpacing = dimensionResource(R.dimen.sponsor_icon_vertical_spacing),
            ) {
                sponsors.forEach { sponsor ->
                    QubAsyncImage(
                        imageUrl = sponsor.images.getImageUrl(AspectRatioIdentifier.ORIGINAL),
                        modifier = Modifier
                            .widthIn(max = dimensionResource(R.dimen.sponsor_icon_max_width))
                            .heightIn(max = dimensionResource(R.dimen.sponsor_icon_max_height))
                            .alpha(alphaValue)
                            .clickable {
                                // A sponsor without an item type, or a configuration without a
                                // navigator, makes the click do nothing. Otherwise the navigator
                                // gets the type's ordinal and the sponsor.
                                sponsor.itemType?.let { itemType ->
                                    sponsorsConfiguration.navigator?.onItemClick(itemType.ordinal, sponsor)
                                }
                            },
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
