/*
 * Loads an image from a URL into Compose. It builds a Coil request that may add a width to the
 * URL, decode SVG and apply a blur. The request is then handed to AsyncImage with an optional
 * placeholder and tint.
 */
package app.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.image2.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import image.blur.BlurTransformation
import app.viewutils.isSvgUrl
import app.viewutils.withWidthParam

@Composable
fun QubAsyncImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholderId: Int? = null,
    width: Int = 0,
    needBlur: Boolean = false,
    blurTransformation: BlurTransformation = BlurTransformation(),
    @ColorRes tint: Int? = null,
    contentScale: ContentScale = ContentScale.Crop
) {
    // The same painter serves as both the loading and error image, and it is null when no id is
    // given.
    val placeholder = placeholderId?.let { painterResource(it) }

    // A width of 0 keeps the URL as given, while any other value goes through withWidthParam.
    val optimizedImageUrl =
        if (width != 0) withWidthParam(imageUrl, width) else imageUrl
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(optimizedImageUrl)
        .apply {
            // The SVG check runs on the possibly rewritten URL, not on the original imageUrl.
            if (optimizedImageUrl.isSvgUrl()) decoderFactory(SvgDecoder.Factory())
        }
        .apply {
            // The blurTransformation argument has no effect unless needBlur is true.
            if (needBlur) transformations(listOf(blurTransformation))
        }
        .build()

    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
        colorFilter = tint?.let { ColorFilter.tint(colorResource(it), BlendMode.SrcAtop) }
    )
}
