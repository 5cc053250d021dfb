/*
 * Hosts the Card04 composable in a RecyclerView row, wrapped in the theme from themeProvider.
 * There are two ways to fill it. bind passes plain fields and a click lambda. bindState passes a
 * whole state object, a card size and the two optional listeners given at construction. Each call
 * replaces the Compose content, so whichever call ran last decides what the row shows.
 */
package image.blur

import app.multicontent.state.CardItemUiState
import app.navigation.StepClickHandler

class CardFourViewHolder(
    private val binding: ui.binding.ItemCardFourBinding,
    private val themeProvider: app.typography.ThemeProvider,
    private val onPositionSelectedListener: app.multicontent2.PositionSelectedListener? = null,
    private val onMultiContentClickListener: StepClickHandler? = null
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.composeView) {
    fun bind(
        title: String,
        isAvailable: Boolean,
        isLive: Boolean,
        isDownload: Boolean = false,
        caption: String? = null,
        onClick: () -> Unit
    ) {
        binding.composeView.setContent {
            themeProvider.ProvideTheme {
                carousel.standalone.compose.Card04(title, isAvailable, isLive, isDownload, caption, onClick)
            }
        }
    }
    /**
     * Width and height go to Card04 unchanged, and either listener may be null because both
     * default to null.
     */
    fun bindState(state: CardItemUiState.CardFourItemUiState, cardWidth: Int, cardHeight: Int) {
        binding.composeView.setContent {
            themeProvider.ProvideTheme {
                carousel.standalone.compose.Card04(state, cardWidth, cardHeight, onPositionSelectedListener,onMultiContentClickListener)
            }
        }
    }
}
