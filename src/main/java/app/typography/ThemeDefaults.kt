/*
 * Supplies fallback composition locals for theme colors and typography, so composables that read
 * them with no provider above get unspecified colors and default text styles. Both are static
 * locals, so providing a new value recomposes the whole subtree under the provider rather than
 * only the composables that read it.
 */
package app.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Placeholder defaults let reads succeed outside a themed tree instead of failing for a missing
 * value.
 */
object ThemeDefaults {

/**
 * All fifteen color slots are filled from the same Color.Unspecified call.
 */
val colors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { ThemeColors(Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified) }
/**
 * Fifty-one text styles, each from TextStyle.Default; keep the argument count in line with the Typography
 * constructor.
 */
val typography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf {
    // This factory runs lazily, only when the local is read with no provider; because every
    // argument is identical, positional order does not matter here.
    Typography(
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default
    )
}
}
