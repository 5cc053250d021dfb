/*
 * Renames LibraryButton's arguments for QubLibraryButton. The UI state provider becomes state, the
 * dimension id becomes size, and the optional colour id becomes the tint, with null passed
 * straight through.
 */
package app.components

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.multicontent.state.UiStateProvider

/** [QubLibraryButton] under the names the standalone cards call it with. */
@Composable
fun LibraryButton(
    addTabUIState: UiStateProvider,
    @DimenRes modifierValue: Int,
    @ColorRes iconColor: Int? = null,
    modifier: Modifier = Modifier,
) {
    QubLibraryButton(state = addTabUIState, size = modifierValue, tintColor = iconColor, modifier = modifier)
}
