/*
 * Hosts a themed Card08 composable in the holder's root view and forwards clicks to the step
 * handler. Its item width comes from a dimension resource rather than a constant.
 */
package cardviewholder

import app.carousel.card07.Card08
import app.multicontent.state.CardItemUiState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import com.netcosports.andjdm.R
import ui.binding.ComposeBinding

class CardEightViewHolder(
    private val binding: ComposeBinding,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider
) : BaseCardViewHolder(binding.root) {
    private var ready: Boolean = true

    override fun getItemWidthDp(): Float {
        // The base class passes this resource value through dpToPx when the holder is constructed.
        return itemView.context.resources.getDimension(R.dimen.width_music_carousel_horizontal)
    }

    fun bind(state: CardItemUiState.CardEightItemUiState) {
        // Each bind rebuilds the root's content from the given state.
        binding.root.setContent {
            themeProvider.ProvideTheme {
                Card08(
                    state,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }
        }
    }
}
