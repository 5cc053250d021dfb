/*
 * A Compose image that loads through coil and keeps its own load state. A LaunchedEffect keyed on
 * the model runs the request and records either the loaded painter or a failure flag. Composition
 * then picks a painter from those states and hands it, with the layout arguments, to Image.
 */
package app.image2

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Loads [model] (an [ImageRequest], or anything coil accepts as data: URL, Uri, File, resource id)
 * with the app's coil ImageLoader and draws it like [Image]. [placeholder] shows while loading,
 * [error] (or the placeholder when null) if the load fails.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
) {
    val context = LocalContext.current
    // Both states are keyed on model, so a new model starts again from the placeholder instead of
    // showing the previous image.
    var loaded by remember(model) { mutableStateOf<Painter?>(null) }
    var failed by remember(model) { mutableStateOf(false) }

    // When model changes, this restarts and cancels any load still running; it is also cancelled
    // when the image leaves composition.
    LaunchedEffect(model) {
        // An ImageRequest is used as given, and any other value, null included, becomes the data
        // of a new request.
        val request = model as? ImageRequest ?: ImageRequest.Builder(context).data(model).build()
        when (val result = context.imageLoader.execute(request)) {
            is SuccessResult -> loaded = result.drawable.toPainter()
            is ErrorResult -> failed = true
        }
    }

    // Example: if the load failed, error is null and the placeholder is P, then P is shown; with
    // neither given, a transparent painter fills the space.
    val painter = loaded ?: (if (failed) error ?: placeholder else placeholder) ?: ColorPainter(Color.Transparent)
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

private fun Drawable.toPainter(): Painter =
    if (this is BitmapDrawable && bitmap != null) BitmapPainter(bitmap.asImageBitmap()) else DrawablePainter(this)

/** Draws any other drawable (vector, picture, animated) on the Compose canvas at the drawn size. */
private class DrawablePainter(private val drawable: Drawable) : Painter() {

    // Example: a 24 by 24 vector gives Size(24, 24). A drawable reporting -1, as colour drawables
    // do, gives Unspecified.
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        // The bounds are reset to the draw size on every draw, truncated to whole pixels, so 100.7
        // by 50.2 becomes 100 by 50.
        drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            drawable.draw(canvas.nativeCanvas)
        }
    }
}
