/*
 * Binds a ContentListState by setting the root view's content to Card17, wrapped in the theme from
 * themeProvider, with the optional step click handler passed through.
 */
package app.multicontent2

import app.multicontent.card11.Card17
import app.multicontent.state.ContentListState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import cardviewholder.BaseCardViewHolder
import ui.binding.ItemCardSeventeenBinding

class CardSeventeenViewHolder(
    private val binding: ItemCardSeventeenBinding,
    private val onMultiContentClickListener: StepClickHandler?,
    private val themeProvider: ThemeProvider
) : BaseCardViewHolder(binding.root, false) {
    fun bind(state: ContentListState) {
        binding.root.setContent {
            themeProvider.ProvideTheme {
                Card17(
                    state = state,
                    stepClickHandler = onMultiContentClickListener
                )
            }
        }
    }

    /**
     * Reports a width of zero dp to the base class, whatever the bound state.
     */
    override fun getItemWidthDp(): Float = 0f
}
