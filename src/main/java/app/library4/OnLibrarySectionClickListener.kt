/*
 * Callback the section adapter calls with the tapped section's state.
 */
package app.library4

import app.multicontent.state.CardItemUiState

interface OnLibrarySectionClickListener {
    fun onSectionClick(section: CardItemUiState.CardFourteenItem)
}
