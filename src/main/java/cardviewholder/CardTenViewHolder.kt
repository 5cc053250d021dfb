/*
 * Renders Card10 for a ContentListState in a themed Compose root, built on MultiContentViewHolder
 * with a null second argument. A click handler decides whether anything is drawn.
 */
package cardviewholder

import app.carousel.card07.Card10
import app.multicontent.state.ContentListState
import app.multicontent3.MultiContentViewHolder
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import ui.binding.ItemCardTenBinding

class CardTenViewHolder(
    private val binding: ItemCardTenBinding,
    private val themeProvider: ThemeProvider,
    private val onMultiContentClickListener: StepClickHandler?,
) : MultiContentViewHolder(binding.root, null) {

    override fun getItemWidthDp(): Float = 0f


    fun bind(state: ContentListState) {
        // Content is only set when a click listener is provided
        onMultiContentClickListener?.let {
            // With no handler, bind returns without touching the root, so any earlier content
            // stays in place.
            binding.root.setContent {
                themeProvider.ProvideTheme {
                    Card10(
                        state,
                        onMultiContentClickListener = onMultiContentClickListener
                    )
                }
            }
        }
    }
}
