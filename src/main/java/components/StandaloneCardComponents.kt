/*
 * Wrappers that keep the names the standalone card uses and forward to app.components composables
 * and modifiers. Two of them add logic of their own. DisplayableTag draws nothing when state is
 * false. RemoteImage paints a colour behind the image only when blurring with a colour id given.
 * The app.components conditional is imported as appConditional, so it stays apart from this file's
 * own Modifier.conditional.
 */
package components

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import app.components.QubAsyncImage
import app.components.QubDisplayableTag
import app.components.QubInterestButton
import app.components.QubLibraryButton
import app.components.QubLiveTag
import app.components.getColor
import app.components.increaseMaxWidth
import app.multicontent.state.UiStateProvider
import image.blur.BlurTransformation
import app.components.conditional as appConditional

/*
 * The design components under the names the standalone card six calls them; each hands on to the
 * app.components composable that draws it.
 */

/** Text and background colour resources of a displayable tag. */
data class TagConfiguration(@ColorRes val textColor: Int, @ColorRes val backgroundColor: Int)

/** The [tag] label in the colours of [configuration]; drawn only while [state] is true. */
@Composable
fun DisplayableTag(
    tag: String,
    configuration: TagConfiguration,
    state: Boolean,
    modifier: Modifier = Modifier,
) {
    /**
     * When state is false nothing is emitted, so the tag takes no space in the layout.
     */
    if (state) {
        QubDisplayableTag(tag, configuration.textColor, configuration.backgroundColor, modifier)
    }
}

/** Badge in a card header: the live label. */
@Composable
fun HeaderBadge(modifier: Modifier = Modifier) {
    QubLiveTag(modifier = modifier)
}

/** Pill button with [label]; colours and sizes are resource ids. */
@Composable
fun InterestButton(
    @ColorRes backgroundColorId: Int,
    @DimenRes heightId: Int,
    @DimenRes paddingId: Int,
    label: String,
    @ColorRes colorId: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The arguments are passed by position, so their order must match QubInterestButton's
    // parameter order.
    QubInterestButton(backgroundColorId, heightId, paddingId, label, colorId, modifier, onClick)
}

/** Add-to-library button of a content card ([sizeId] a dimension, [tintId] a colour). */
@Composable
fun LibraryButton(
    state: UiStateProvider,
    @DimenRes sizeId: Int,
    @ColorRes tintId: Int? = null,
    modifier: Modifier = Modifier,
) {
    // tintId may be null and is passed on as tintColor.
    QubLibraryButton(state = state, size = sizeId, tintColor = tintId, modifier = modifier)
}

/** Muted looping preview of the video at [videoUrl]. */
@Composable
fun VideoPreview(videoUrl: String) {
    // Fully qualified because this function has the same name as its target.
    app.components.VideoPreview(videoUrl)
}

/** The colour resource [colorId], or [default] when it is -1. */
@Composable
fun colorOrDefault(@ColorRes colorId: Int, default: Color): Color = getColor(colorId, default)

/** This modifier followed by [modifier] when [condition] holds, else unchanged. */
fun Modifier.conditional(
    condition: Boolean,
    modifier: @Composable (Modifier.() -> Modifier),
): Modifier = appConditional(condition, modifier)

/** Lets the content measure [extra] wider than the parent allows. */
fun Modifier.extendWidth(extra: Dp): Modifier = increaseMaxWidth(extra)

/**
 * Image loaded from [url], requested [size] pixels wide, [placeholderId] until it loads; when
 * [blur] is set it is blurred over the [blurBackgroundColorId] colour.
 */
@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholderId: Int,
    size: Int,
    blur: Boolean = false,
    @ColorRes blurBackgroundColorId: Int? = null,
) {
    // The blur transformation is always a default BlurTransformation, so blur strength cannot be
    // set through this overload.
    QubAsyncImage(
        imageUrl = url,
        modifier = if (blur && blurBackgroundColorId != null) {
            modifier.background(colorResource(blurBackgroundColorId))
        } else {
            modifier
        },
        placeholderId = placeholderId,
        width = size,
        needBlur = blur,
        blurTransformation = BlurTransformation(),
    )
}
