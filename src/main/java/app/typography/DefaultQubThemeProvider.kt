/*
 * Supplies a theme by passing content straight to DefaultQubTheme.ThemeContent.
 */
package app.typography

import androidx.compose.runtime.Composable

class DefaultQubThemeProvider : ThemeProvider {

    @Composable
    override fun ProvideTheme(content: @Composable () -> Unit) = DefaultQubTheme.ThemeContent(content)
}
