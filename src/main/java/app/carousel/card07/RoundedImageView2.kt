/*
 * Draws a circular card holding an asynchronously loaded image, with an optional gradient ring,
 * optional shadow and elevation, and an optional click handler. Colours and dimensions are read
 * from resources first, then chained onto the caller's modifier as border and then shadow, which
 * the ElevatedCard receives. One resolved elevation flag drives both the card elevation and the
 * circular shadow.
 */
package app.carousel.card07

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.conditional
import app.viewutils.withWidthParam
import app.image2.AsyncImage
import com.netcosports.andjdm.R

@Composable
fun RoundedImage(model: Any? = null,
                 imageUrl: String, height: Int, width: Int,
                 enableElevation: Boolean?, elevate: Boolean, sat: Boolean,
                 modifier: Modifier = Modifier, startGColor: Int = R.color.rounded_image_gradient_start_color, endGColor: Int = R.color.rounded_image_gradient_end_color,
                 imageSpace: Dp = dimensionResource(R.dimen.extra_small_spacing), onClick: (() -> Unit)? = null) {

    // A non-null enableElevation overrides elevate, so enableElevation = false with elevate = true
    // gives no elevation.
    val elevation: Boolean = (enableElevation ?: elevate)

    val startGroundColor = colorResource(startGColor)
    val endGroundColor = colorResource(endGColor)
    val transparent = colorResource(R.color.transparent)

    // An explicit model wins; otherwise the URL is passed through withWidthParam with the
    // requested width.
    val imageModel = (model ?: withWidthParam(imageUrl, width))

    // remember has no keys here, so the brush built on first composition is kept across
    // recompositions.
    val gBStartGround = remember { Brush.linearGradient(listOf(startGroundColor, endGroundColor)) }
    val gBEndGround = remember { Brush.linearGradient(listOf(transparent, transparent)) }

    // The card elevation is the card_elevation dimension when elevated, otherwise 0.dp.
    val elevationValue = if (elevation) CardDefaults.elevatedCardElevation(dimensionResource(R.dimen.card_elevation)) else CardDefaults.elevatedCardElevation(0.dp)

    // A transparent container lets only the image, border and shadow show.
    val cardColors = CardDefaults.elevatedCardColors(containerColor = transparent)

    // Gradient border when sat is set, otherwise a transparent border of the same width
    val bgStateGround = if (sat) modifier.border(BorderStroke(imageSpace, gBStartGround), CircleShape) else modifier.border(BorderStroke(imageSpace, gBEndGround))

    // The shadow is added after the border in the chain and uses the same CircleShape as the card.
    val shadowModifier = if (elevation) {
        bgStateGround.shadow(dimensionResource(R.dimen.high_elevation), CircleShape, ambientColor = colorResource(R.color.semi_transparent_white))
    } else {
        bgStateGround.shadow(0.dp, CircleShape, ambientColor = colorResource(R.color.transparent))
    }

    ElevatedCard(shadowModifier, shape = CircleShape, colors = cardColors, elevation = elevationValue) {
        val placeholderPainter = painterResource(height)
        val bsModifier = Modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .conditional(onClick != null) {
                clickable {
                    onClick?.invoke()
                }
            }
        // Crop fills the circle, and a null description marks the image as decorative.
        AsyncImage(model = imageModel,
                   contentDescription = null,
                   modifier = bsModifier,
                   placeholder = placeholderPainter,
                   contentScale = ContentScale.Crop
        )
    }

}
