/*
 * Draws a Card16 composable for a content list state in a ComposeView row, inside the app theme.
 * Card taps go to the StepClickHandler. The nullable data click listener is only forwarded to the
 * base holder.
 */
package app.multicontent3

import app.multicontent.state.ContentListState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import carousel.standalone.compose.Card16
import multicontent.MultiContentDataOnClickListener
import ui.binding.ComposeHostBinding

class CardSixteenViewHolder(
    private val binding: ComposeHostBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider,
) : MultiContentViewHolder(binding.root, multiContentDataOnClickListener) {

    override fun getItemWidthDp(): Float = 0f

    fun bind(
        state: ContentListState,
    ) {

        // Each call sets new content, so the composition always reflects the state from the latest
        // bind.
        binding.root.setContent {
            themeProvider.ProvideTheme {
                Card16(state, onMultiContentClickListener)
            }
        }
    }

}
