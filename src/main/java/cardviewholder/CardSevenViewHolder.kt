/*
 * Renders Card07 for a ContentListState inside the holder's themed Compose root. A click handler
 * that may be null is forwarded as the card's navigation.
 */
package cardviewholder

import app.carousel.card07.Card07
import app.multicontent.state.ContentListState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import ui.binding.ItemCardSevenBinding

class CardSevenViewHolder(
    private val binding: ItemCardSevenBinding,
    private val onMultiContentClickListener: StepClickHandler?,
    private val themeProvider: ThemeProvider,
) : BaseCardViewHolder(binding.root) {

    override fun getItemWidthDp(): Float = 0f


    fun bind(state: ContentListState, useSmallStyle: Boolean = false) {
        binding.root.setContent {
            themeProvider.ProvideTheme {
                Card07(
                    state,
                    navigation = onMultiContentClickListener,
                )
            }
        }
    }
}
