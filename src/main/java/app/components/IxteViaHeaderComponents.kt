/*
 * Thin adapters that reshape arguments before handing them on. An optional blur becomes a flag
 * plus a transformation, a nullable logo URL becomes empty, and an OnClickListener serves as the
 * click handler. The flow row passes through unchanged, and none of these keeps state.
 */
package app.components

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import image.blur.BlurTransformation

/*
 * The Compose components of the media parent header (ixteVia.IxteViaHeader) under the names and
 * parameter names it calls them with; each hands on to the component of this package that does it.
 */

/**
 * Image loaded from [url], [placeholder] until it loads; [appDimensionSize] is the width asked
 * from the image server. An [imageTransformation] blurs the image.
 */
@Composable
fun NetworkImage(
    url: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int? = null,
    appDimensionSize: Int = 0,
    hasShimmerEffect: Boolean = false,
    imageTransformation: BlurTransformation? = null,
    @ColorRes progressIndicatorColor: Int? = null,
) {
    // needBlur follows whether a transformation was given; when none was, a default
    // BlurTransformation fills that parameter while needBlur is false. appDimensionSize goes on as
    // width, so the default passes 0.
    QubAsyncImage(
        imageUrl = url,
        modifier = modifier,
        placeholderId = placeholder,
        width = appDimensionSize,
        needBlur = imageTransformation != null,
        blurTransformation = imageTransformation ?: BlurTransformation(),
    )
}

/** Short description text; a click runs [onClickListener]. */
@Composable
fun ShortDescriptionView(
    description: String,
    onClickListener: View.OnClickListener?,
    modifier: Modifier = Modifier,
) {
    // The listener is passed as is, so a null one gives QubShortDescriptionView a null onClick.
    QubShortDescriptionView(text = description, onClick = onClickListener, modifier = modifier)
}

/** Round source logo from [imageUrl] ([placeholder] until it loads), [appDimensionSize] a dimension id. */
@Composable
fun SourceImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    @DimenRes appDimensionSize: Int? = null,
    @DrawableRes placeholder: Int,
) {
    // A null imageUrl is passed as an empty string. The dimension id, or null, goes on as width.
    QubSourceImage(imageUrl = imageUrl ?: "", imageRes = placeholder, modifier = modifier, width = appDimensionSize)
}

/** Lays [content] out in rows that wrap, [horizontalSpacing] apart within a row, [verticalSpacing] between rows. */
@Composable
fun SpacedFlowRow(
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    content: @Composable () -> Unit,
) {
    QubFlowRow(horizontalSpacing = horizontalSpacing, verticalSpacing = verticalSpacing, content = content)
}
