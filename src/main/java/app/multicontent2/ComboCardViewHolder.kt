/*
 * Binds a CardElevenItemUiState into a ComposeElevenBinding by calling composeElevenContent. The
 * inherited generic bind does nothing, so content appears only when callers use the typed bind.
 */
package app.multicontent2

import app.moremenu.ContentActionListener
import app.multicontent.state.CardElevenItemUiState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import ui.binding.ComposeElevenBinding

class ComboCardViewHolder(
    private val binding: ComposeElevenBinding,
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

    fun bind(state: CardElevenItemUiState) = composeElevenContent(binding, state)
}
