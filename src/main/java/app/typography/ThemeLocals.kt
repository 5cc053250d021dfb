package app.typography

import androidx.compose.runtime.ProvidableCompositionLocal

/** The theme's colour slots, in the order [QubColors] declares them. */
typealias ThemeColors = QubColors

/** The composition local that [DefaultQubTheme] fills with its colours. */
val LocalQubColors: ProvidableCompositionLocal<ThemeColors>
    get() = ThemeDefaults.colors

/** The composition local that [DefaultQubTheme] fills with its text styles. */
val LocalQubTypography: ProvidableCompositionLocal<Typography>
    get() = ThemeDefaults.typography
