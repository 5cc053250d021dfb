/*
 * Provides two square image composables for cards. Each crops its image into a clipped shape that
 * is also the tap target. The first draws a prebuilt image request over a background color, with
 * an optional colored border and a vertical gradient overlay. The second builds its own request
 * from a url and can add a shadow and a thin grey border.
 */
package app.carousel.card07

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.image2.AsyncImage
import coil.request.ImageRequest
import com.netcosports.andjdm.R

/**
 * Square image of a small card, clipped to a circle when [isCircle] (else to rounded corners),
 * drawn on [backgroundColor] with an optional [border] in [color] and an optional bottom
 * gradient. [request] loads the image; [imageUrl] keys it and [placeholder] shows until it loads.
 * [height] is the pixel height the request was sized for.
 */
@Composable
fun RoundedImageView2(
    request: ImageRequest,
    imageUrl: String,
    @DrawableRes placeholder: Int,
    height: Int,
    isCircle: Boolean,
    withBorder: Boolean,
    gradientVisible: Boolean,
    modifier: Modifier = Modifier,
    @ColorRes color: Int,
    @ColorRes backgroundColor: Int,
    border: Dp,
    onClick: () -> Unit,
) {
    // The background and border use the same shape as the clip, so their edges match the image.
    val shape = if (isCircle) CircleShape else RoundedCornerShape(dimensionResource(R.dimen.radius))
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(shape)
            .background(colorResource(backgroundColor))
            .then(if (withBorder) Modifier.border(border, colorResource(color), shape) else Modifier)
            .clickable(onClick = onClick)
    ) {
        // A blank url passes a null model instead of the request, so nothing is fetched for it.
        AsyncImage(
            model = if (imageUrl.isBlank()) null else request,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            placeholder = painterResource(placeholder),
            contentScale = ContentScale.Crop,
        )
        // The gradient box fills the same square and is drawn above the image.
        if (gradientVisible) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                colorResource(R.color.rounded_image_gradient_end_color),
                                colorResource(R.color.rounded_image_gradient_start_color),
                            )
                        )
                    )
            )
        }
    }
}

/**
 * Image of a multi-content card loaded from [url] with [placeholderRes], clipped to
 * [cornerRadius] pixels, optionally with a border and a shadow; [crossfade] fades it in.
 */
@Composable
fun RoundedImageView2(
    url: String,
    @DrawableRes placeholderRes: Int,
    cornerRadius: Int,
    showBorder: Boolean,
    showShadow: Boolean,
    crossfade: Boolean,
    modifier: Modifier = Modifier,
    onclick: () -> Unit,
) {
    // CornerSize with a Float is in pixels, so cornerRadius is not scaled by screen density.
    val shape = RoundedCornerShape(CornerSize(cornerRadius.toFloat()))
    val context = LocalContext.current
    // The shadow comes before the clip so it is drawn outside the shape; after the clip it would
    // be cut off.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .then(if (showShadow) Modifier.shadow(dimensionResource(R.dimen.card_elevation), shape) else Modifier)
            .clip(shape)
            .then(
                if (showBorder) {
                    Modifier.border(dimensionResource(R.dimen.one_dp_spacing), colorResource(R.color.greyLight), shape)
                } else {
                    Modifier
                }
            )
            .clickable(onClick = onclick)
    ) {
        // A new request is built on each recomposition from the current context, the url and the
        // crossfade flag.
        AsyncImage(
            model = ImageRequest.Builder(context).data(url).crossfade(crossfade).build(),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            placeholder = painterResource(placeholderRes),
            contentScale = ContentScale.Crop,
        )
    }
}
