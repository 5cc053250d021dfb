/*
 * Shows the Card10 standalone composable inside a MultiContentViewHolder: bind replaces the root's
 * Compose content with that card, wrapped in the app theme, and passes the state and the step
 * click handler straight through.
 */
package app.multicontent3

import carousel.standalone.compose.Card10Standalone as card10Standalone
import ui.binding.ComposeSlotBinding
import multicontent.MultiContentDataOnClickListener
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import app.multicontent.state.ContentListState

class CardTenStandaloneViewHolder(
    private val binding: ComposeSlotBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider,
) : MultiContentViewHolder(binding.root, multiContentDataOnClickListener) {

    /**
     * A fixed zero width is reported for every item, whatever state is bound.
     */
    override fun getItemWidthDp(): Float = 0f

    fun bind(state: ContentListState) {
        with(binding.root) {
            // Each bind sets the content again, so a reused holder drops the previous card's
            // composition and shows only the newest state.
            setContent {
                themeProvider.ProvideTheme {
                    card10Standalone(state, onMultiContentClickListener)
                }
            }
        }
    }
}
