package cardviewholder

import app.carousel.card07.CardThree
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
     * Each bind sets the content again, so a reused holder shows only the latest state passed in.
     */
    fun bind(state: ContentListState) {
        binding.root.setContent {
            themeProvider.ProvideTheme {
                CardThree(
                    cardState = state,
                    onClick = onMultiContentClickListener,
                )
            }
        }
    }

    /**
     * Fixed at 0f here, whereas CardTwentyViewHolder reads its width from a dimension resource.
     */
    override val itemWidthDp: Float
        get() = 0f
}
