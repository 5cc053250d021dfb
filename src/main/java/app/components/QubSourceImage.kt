/*
 * Shows a circular, clickable image loaded from imageUrl through Coil with SVG decoding. A
 * required drawable is shown as the placeholder while it loads.
 */
package app.components

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.image2.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.netcosports.andjdm.R

@Composable
fun QubSourceImage(
    imageUrl: String,
    @DrawableRes imageRes: Int,
    modifier: Modifier = Modifier,
    @DimenRes width: Int? = null,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // The one dimension sets both width and height, which keeps the clip a circle. When width is
    // null, card_thirteen_source_image_width is used.
    val size: Dp = dimensionResource(id = width ?: R.dimen.card_thirteen_source_image_width)
    AsyncImage(
        model = ImageRequest.Builder(context).data(imageUrl).decoderFactory(SvgDecoder.Factory()).build(),
        contentDescription = null,
        placeholder = painterResource(id = imageRes),
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .clickable(
                onClick = {
                    onClick()
                }
            )
    )
}
