package app.typography

import androidx.compose.runtime.Composable

object QubThemeProviderConstants {
    val typography: Typography
        @Composable
        get() = ThemeDefaults.typography.current

    /** The current text styles, for callers that ask for them as a getter call. */
    @Composable
    @JvmName("typographyOf")
    fun getTypography(): Typography = typography

    /** The current text styles, under the name some screens use for them. */
    val textStyles: Typography
        @Composable get() = typography
}
