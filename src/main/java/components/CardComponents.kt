/*
 * Thin composable wrappers that keep the names and parameters the multi-content cards use and
 * forward each call to an app.components composable, translating arguments on the way. They hold
 * no state. The two RemoteImage overloads, and the two SourceImage ones, differ only in parameter
 * names and defaults, so the named arguments a caller passes choose the overload. Where the target
 * needs a non-null blur transformation and none is given, a default BlurTransformation fills the
 * slot while needBlur is false.
 */
package components

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.components.QubAsyncImage
import app.components.QubProgressIndicator
import app.components.QubSourceImage
import app.components.QubStoryVideoTitle
import app.components.toSp
import app.components.QubDownloadIndicator
import com.sydarix.qub.common.download.dto.DownloadState
import image.BlurParams
import image.blur.BlurTransformation

/*
 * The design components under the names the multi-content cards call them; each hands on to the
 * app.components composable that draws it.
 */

/**
 * Image loaded from [url], requested [targetSize] pixels wide, with [placeHolderImageId] until it
 * loads; [center] centres it in its box and [transformation], when given, blurs it.
 */
@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeHolderImageId: Int,
    targetSize: Int,
    center: Boolean = false,
    transformation: BlurTransformation? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // needBlur follows whether a transformation was passed. With center true, the modifier gets
    // wrapContentSize(Alignment.Center), so the image keeps its own size centred inside a larger
    // box.
    QubAsyncImage(
        imageUrl = url,
        modifier = if (center) modifier.wrapContentSize(Alignment.Center) else modifier,
        placeholderId = placeHolderImageId,
        width = targetSize,
        needBlur = transformation != null,
        blurTransformation = transformation ?: BlurTransformation(),
        contentScale = contentScale,
    )
}

/**
 * Image loaded from [url] at [resolution] pixels wide, blurred with [blurParams] when given;
 * [placeholder] shows until it loads only when [shouldDisplayPlaceHolderIcon].
 */
@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int,
    resolution: Int,
    shouldDisplayPlaceHolderIcon: Boolean = false,
    blurParams: BlurParams? = null,
) {
    // Unlike the first overload, the placeholder is passed as null unless
    // shouldDisplayPlaceHolderIcon is true, and it defaults to false. blurParams, when present,
    // becomes a transformation through toTransformation. contentScale is not passed, so
    // QubAsyncImage uses its own default.
    QubAsyncImage(
        imageUrl = url,
        modifier = modifier,
        placeholderId = if (shouldDisplayPlaceHolderIcon) placeholder else null,
        width = resolution,
        needBlur = blurParams != null,
        blurTransformation = blurParams?.toTransformation() ?: BlurTransformation(),
    )
}

/** Round source logo from [url] ([placeHolderId] until it loads), [size] a dimension id. */
@Composable
fun SourceImage(
    url: String,
    @DrawableRes placeHolderId: Int,
    modifier: Modifier = Modifier,
    @DimenRes size: Int? = null,
    action: () -> Unit = {},
) {
    // size may be null and is forwarded unchanged as width; the overload below requires it.
    QubSourceImage(imageUrl = url, imageRes = placeHolderId, modifier = modifier, width = size, onClick = action)
}

/** Round source logo from [sourceUrl] ([placeholder] until it loads), [width] a dimension id. */
@Composable
fun SourceImage(
    sourceUrl: String,
    @DrawableRes placeholder: Int,
    modifier: Modifier = Modifier,
    @DimenRes width: Int,
    onClick: () -> Unit = {},
) {
    // Same target as the overload above, with renamed parameters.
    QubSourceImage(imageUrl = sourceUrl, imageRes = placeholder, modifier = modifier, width = width, onClick = onClick)
}

/** Title of a video: [content] with a play icon of [buttonSize] before it. */
@Composable
fun StoryVideoTitle(
    modifier: Modifier = Modifier,
    content: String,
    textStyle: TextStyle,
    textColor: Color,
    maxLines: Int,
    minFontSize: TextUnit,
    @DimenRes buttonSize: Int,
    alignment: Alignment,
) {
    // textStyle and textColor go in as style and color, and alignment becomes the target's
    // verticalAlignment.
    QubStoryVideoTitle(
        modifier = modifier,
        text = content,
        style = textStyle,
        color = textColor,
        maxLines = maxLines,
        minFontSize = minFontSize,
        buttonSize = buttonSize,
        verticalAlignment = alignment,
    )
}

/** Watch progress bar of a card ([progress] in percent). */
@Composable
fun ContentProgressIndicator(progress: Int, modifier: Modifier = Modifier) {
    // Forwards to the same QubProgressIndicator as WatchProgressBar, so the two draw alike.
    QubProgressIndicator(progress = progress, modifier = modifier)
}

/** Watch progress bar under a thumbnail ([progress] in percent). */
@Composable
fun WatchProgressBar(progress: Int, modifier: Modifier = Modifier) {
    // Same call as ContentProgressIndicator; only the name differs.
    QubProgressIndicator(progress = progress, modifier = modifier)
}

/** Download state mark of a content (spinner while downloading, icon when done or failed). */
@Composable
fun DownloadIndicator(state: DownloadState, modifier: Modifier = Modifier) {
    QubDownloadIndicator(downloadState = state, modifier = modifier)
}

/** [dp] as a font size. */
@Composable
fun dpToSp(dp: Dp): TextUnit = toSp(dp)
