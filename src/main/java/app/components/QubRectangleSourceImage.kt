/*
 * Shows an image loaded from imageUrl through Coil with SVG decoding. It is cropped to fill its
 * bounds, with an optional local drawable as the placeholder, and calls onClick when tapped.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.image2.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

@Composable
fun QubRectangleSourceImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    @DrawableRes width: Int? = null,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Despite its name, width is read as a drawable resource id. When it is null no painter is
    // built, so AsyncImage gets a null placeholder.
    val fallbackImagePainter = width?.let { dbWidth ->
        painterResource(
            id = dbWidth
        )
    }
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        placeholder = fallbackImagePainter,
        modifier = modifier.clickable { onClick() }
    )
}
