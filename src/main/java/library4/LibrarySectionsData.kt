/*
 * Source of the section cards shown on the library screen.
 */
package library4

import app.multicontent.state.CardItemUiState

interface LibrarySectionsData {

    val sections: List<CardItemUiState.CardFourteenItem>
}
