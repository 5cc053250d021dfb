/*
 * Adapters that let the full-screen card keep its own call shape. They rename parameters, turn a
 * pixel size into a font size, and fix the title's style and colour here rather than leaving them
 * to the caller.
 */
package app.components

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.typography.QubThemeProviderConstants

/*
 * The components under the names and parameters the full-screen card thirteen calls them with;
 * each hands on to the composable that draws it.
 */

/** Muted looping preview of the video at [videoUrl]. */
@Composable
fun QubVideoPreview(videoUrl: String) {
    VideoPreview(videoUrl)
}

/** Icon button: [imageId] tinted [iconColor], [size] wide. */
@Composable
fun ImageButton(
    @DrawableRes imageId: Int,
    iconColor: Color,
    size: Dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // This positional call reaches the drawable-id overload of QubImageButton, not the URL
    // overload declared just below.
    QubImageButton(imageId, iconColor, size, modifier, onClick)
}

/** Round logo from [imageUrl] ([placeholderId] until it loads) that reacts to a tap. */
@Composable
fun QubImageButton(
    imageUrl: String,
    @DrawableRes placeholderId: Int,
    modifier: Modifier = Modifier,
    onClickListener: () -> Unit,
) {
    QubSourceImage(imageUrl = imageUrl, imageRes = placeholderId, modifier = modifier, onClick = onClickListener)
}

/**
 * White card title with a play button of [buttonSize] (a dimension id) in front;
 * [placeholderSize] is the button's slot in pixels.
 */
@Composable
fun QubStoryVideoTitle(
    title: String,
    placeholderSize: Int,
    @DimenRes buttonSize: Int,
    modifier: Modifier = Modifier,
) {
    // Same name, other overload: the named arguments select the styled QubStoryVideoTitle, so this
    // does not call itself. minFontSize is the pixel count divided by density times font scale,
    // e.g. 48 px at density 2 and scale 1 gives 24 sp.
    QubStoryVideoTitle(
        modifier = modifier,
        text = title,
        style = QubThemeProviderConstants.typography.titleMedium,
        color = Color.White,
        minFontSize = with(LocalDensity.current) { placeholderSize.toSp() },
        buttonSize = buttonSize,
    )
}
