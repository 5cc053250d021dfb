/*
 * Lets an implementer expose its current content UI state to readers.
 */
package app.multicontent.state

interface UiStateProvider {
    val uiState: ContentUiState
}
