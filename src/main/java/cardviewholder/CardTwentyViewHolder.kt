/*
 * A card view holder that shows a CardTwentyItemUiState through Card20, inside the theme from
 * themeProvider, and passes clicks to the StepClickHandler. Unlike the card-three holder, its item
 * width comes from a dimension resource.
 */
package cardviewholder

import app.carousel.card07.Card20
import app.multicontent.state.CardItemUiState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import com.netcosports.andjdm.R
import ui.binding.ComposeFooterBinding

class CardTwentyViewHolder(
    private val binding: ComposeFooterBinding,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider,
) : BaseCardViewHolder(binding.root) {

    /**
     * The width is read from width_source_card_carousel through itemView's context on every call
     * and is not cached.
     */
    override fun getItemWidthDp(): Float = itemView.context.resources.getDimension(R.dimen.width_source_card_carousel)

    fun bind(state: CardItemUiState.CardTwentyItemUiState) {
        binding.root.setContent {
            themeProvider.ProvideTheme {
                Card20(
                    state = state,
                    onMultiContentClickListener = onMultiContentClickListener,
                )
            }
        }
    }
}
