/*
 * All three names are aliases of one type, so they are interchangeable.
 */
package app.typography

/** Other names the screens use for [QubThemeProviderConstants], the theme's entry point. */
typealias AppTheme = QubThemeProviderConstants

typealias QubTheme = QubThemeProviderConstants

typealias ThemeProviderConstants = QubThemeProviderConstants
