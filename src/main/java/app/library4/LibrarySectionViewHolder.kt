/*
 * Draws one library section as a Card14 inside the row's ComposeView, wrapped in the app theme.
 */
package app.library4

import androidx.recyclerview.widget.RecyclerView
import app.carousel.card07.Card14
import app.multicontent.state.CardItemUiState
import app.typography.ThemeProvider
import ui.binding.ComposeCardBinding

class LibrarySectionViewHolder(
    private val binding: ComposeCardBinding,
    private val themeProvider: ThemeProvider
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(state: CardItemUiState.CardFourteenItem, onClick: () -> Unit) {
        // Each bind replaces the composition, so a recycled holder shows only the latest section
        // and click handler.
        binding.root.setContent {
            themeProvider.ProvideTheme {
                Card14(
                    state,
                    onClick
                )
            }

        }
    }
}
