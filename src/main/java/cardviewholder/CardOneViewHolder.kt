/*
 * Renders a Card01 composable for a ContentListState inside the holder's root, wrapped in the app
 * theme. It reports a zero item width and hands its small-style flag to the base.
 */
package cardviewholder

import app.carousel.card07.Card01 as card01
import app.multicontent.state.ContentListState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import ui.binding.ItemCardOneBinding

class CardOneViewHolder(
    private val binding: ItemCardOneBinding,
    useSmallStyle: Boolean = false,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider,
) : BaseCardViewHolder(binding.root, useSmallStyle) {

    /**
     * A zero width is what the base class converts with dpToPx at construction.
     */
    override fun getItemWidthDp(): Float = 0f

    fun bind(state: ContentListState) {
        binding.root.setContent {
            themeProvider.ProvideTheme {
                card01(
                    state,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }
        }
    }
}
