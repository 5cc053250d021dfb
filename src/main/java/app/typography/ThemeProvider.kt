/*
 * Lets callers swap themes by wrapping composable content in one.
 */
package app.typography

import androidx.compose.runtime.Composable

interface ThemeProvider {
    @Composable
    fun ProvideTheme(content: @Composable () -> Unit)
}
