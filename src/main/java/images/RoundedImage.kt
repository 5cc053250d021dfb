/*
 * Draws a circular, cropped card image through AsyncImage, requesting the URL with a width
 * parameter added. The modifier chain is built step by step: optional centering, a square aspect
 * ratio, an optional shadow, the circle clip, an optional border, and finally the click handler.
 */
package images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.image2.AsyncImage
import app.viewutils.withWidthParam
import com.netcosports.andjdm.R

/**
 * Round image of a card loaded from [bottomImageUrl] at [size] pixels ([placeholderId] until it
 * loads), with an optional border and drop shadow; [center] centres it in its box.
 */
@Composable
fun RoundedImage(
    bottomImageUrl: String,
    @DrawableRes placeholderId: Int,
    size: Int,
    withBorder: Boolean,
    withDropShadow: Boolean,
    center: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    var imageModifier = if (center) modifier.wrapContentSize(Alignment.Center) else modifier
    // The square ratio makes the circle clip a true circle rather than an oval.
    imageModifier = imageModifier.aspectRatio(1f)
    // The shadow comes before the clip, so it is not confined to the clipped circle.
    if (withDropShadow) imageModifier = imageModifier.shadow(dimensionResource(R.dimen.card_elevation), CircleShape)
    imageModifier = imageModifier.clip(CircleShape)
    if (withBorder) {
        // The border follows the clip and uses the same CircleShape, so it traces the circle's
        // edge.
        imageModifier = imageModifier.border(dimensionResource(R.dimen.one_dp_spacing), colorResource(R.color.greyLight), CircleShape)
    }
    // size only sets the width requested in the URL. The drawn size comes from the modifier, and
    // Crop fills the square without distortion.
    AsyncImage(
        model = withWidthParam(bottomImageUrl, size),
        contentDescription = null,
        modifier = imageModifier.clickable(onClick = onClick),
        placeholder = painterResource(placeholderId),
        contentScale = ContentScale.Crop,
    )
}
