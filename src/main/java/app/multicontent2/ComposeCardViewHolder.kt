/*
 * Binds a CardEighteenItemUiState into a ComposeBinding2 by calling composeEighteenContent. The
 * inherited generic bind does nothing, so content appears only when callers use the typed bind.
 */
package app.multicontent2

import app.moremenu.ContentActionListener
import app.multicontent.state.CardEighteenItemUiState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import ui.binding.ComposeBinding2

class ComposeCardViewHolder(
    private val binding: ComposeBinding2,
    moreMenuItemClickListener: ContentActionListener?,
    onMultiContentClickListener: StepClickHandler,
    themeProvider: ThemeProvider
) : CardMultiViewHolder(
    binding.root, moreMenuItemClickListener, onMultiContentClickListener, themeProvider
) {
    /**
     * Ignores both arguments, so content is set only through the typed bind below.
     */
    override fun bind(
        item: Any?,
        cardPosition: Int
    ) = Unit

    fun bind(state: CardEighteenItemUiState) = composeEighteenContent(binding, state)
}
