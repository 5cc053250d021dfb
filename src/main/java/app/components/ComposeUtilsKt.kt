/*
 * Provides small Compose helpers for modifiers, resources, layout, visibility, density conversions
 * and text styles. Each one stands alone and keeps no state. Most wrap a single Compose call so
 * that the screens using them stay short.
 */
package app.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.Visibility

fun Modifier.conditional(
    condition: Boolean,
    modifier: @Composable (Modifier.() -> Modifier)
): Modifier = composed {
    if (condition) {
        then(modifier(Modifier))
    } else {
        this
    }
}

// An id of -1 means "no color resource": the fallback color is used instead.
@Composable
fun getColor(@ColorRes id: Int, fallbackColor: Color): Color = if (id != -1) colorResource(id = id) else fallbackColor

@Composable
fun getImageMargin(resId: Int): Int {
    // Reads an integer resource through the current context, and throws if resId is not an integer
    // resource.
    return LocalContext.current.resources.getInteger(resId)
}

fun Modifier.increaseMaxWidth(increment: Dp) = this.layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(maxWidth = constraints.maxWidth + increment.roundToPx()))
    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}

fun visibilityOf(isVisible: Boolean) = if (isVisible) {
    Visibility.Visible
} else {
    // Gone rather than Invisible, so a hidden element takes no space in the ConstraintLayout.
    Visibility.Gone
}

/**
 * Caps width and height at the same value and leaves the minimums unconstrained.
 */
fun Modifier.maxSizeIn(maxSize: Dp) = this.sizeIn(maxWidth = maxSize, maxHeight = maxSize)

@Composable
fun Dp.toPx(): Float {
    with(LocalDensity.current) {
        // this@toPx names the Dp receiver inside the Density scope. For example, 4.dp at density
        // 2.5 gives 10f.
        return this@toPx.toPx()
    }
}

@Composable
fun Float.toSp(): TextUnit {
    with(LocalDensity.current) {
        return this@toSp.toSp()
    }
}

/**
 * Turns off includeFontPadding so that the text box hugs the glyphs, and copies every other
 * property unchanged.
 */
fun TextStyle.resetTextStyle() =
    this@resetTextStyle.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
