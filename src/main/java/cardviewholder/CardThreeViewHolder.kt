/*
 * A card view holder that shows a ContentListState with the CardThree composable, aliased from the
 * card07 Card. It wraps the card in the theme supplied by themeProvider and forwards clicks to the
 * given StepClickHandler. The item width it reports is fixed at zero.
 */
package cardviewholder

import app.carousel.card07.Card as CardThree
import app.multicontent.state.ContentListState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import ui.binding.ComposeHostBinding2

class CardThreeViewHolder(
    private val binding: ComposeHostBinding2,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider,
) : BaseCardViewHolder(binding.root) {

    /**
     * Each call passes a new content lambda, built from this state, to binding.root.setContent.
     */
    fun bind(state: ContentListState) {
        binding.root.setContent {
            themeProvider.ProvideTheme {
                CardThree(
                    state = state,
                    onMultiContentClickListener = onMultiContentClickListener,
                )
            }
        }
    }

    override fun getItemWidthDp(): Float = 0f
}
