package app.typography

import androidx.compose.runtime.Composable

object QubThemeProviderConstants {
    val typography: Typography
        @Composable
        get() = ThemeDefaults.typography.current
}
