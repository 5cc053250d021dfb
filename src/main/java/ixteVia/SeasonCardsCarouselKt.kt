/*
 * Shows season cards in a horizontal lazy row and keeps the selected index as remembered local
 * state, passing it to every card so Card04 can compare it with its own index. Each selection is
 * then forwarded to the caller's listener.
 */
package ixteVia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import carousel.standalone.compose.Card04

import app.multicontent2.PositionSelectedListener

import app.multicontent.state.CardItemUiState

@Composable
fun SeasonCardsCarousel(
    state: List<CardItemUiState.CardFourItemUiState>,
    modifier: Modifier = Modifier,
    onPositionSelectedListener: PositionSelectedListener
) {
    // Index of the card the user selected last.
    var selectedPosition by remember { mutableIntStateOf(0) }

    LazyRow(
        modifier.fillMaxWidth()
    ) {
        itemsIndexed(state) { index: Int, item: CardItemUiState.CardFourItemUiState ->
            Card04(
                item,
                index,
                selectedPosition,
                object : PositionSelectedListener {
                    override fun onPositionSelected(position: Int) {
                        // The local index is updated before forwarding so the row recomposes with
                        // the new selection; it starts at 0 and is not reset when state changes.
                        selectedPosition = position
                        onPositionSelectedListener.onPositionSelected(position)
                    }
                }
            )
        }
    }
}
