/*
 * Shows a sticky card in a ComposeView row, choosing between a collapsed and an expanded layout
 * from the bound state. Both layouts get the same StepClickHandler and run inside the app theme.
 * The optional data click listener only goes to the base holder.
 */
package app.multicontent3

import app.multicontent.compose.CardStickyCollapsed
import app.multicontent.compose.CardStickyExpanded
import app.multicontent.state.ContentListState
import app.multicontent.state.ItemUiState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import multicontent.MultiContentDataOnClickListener
import ui.binding.ComposePanelBinding

class CardStickyViewHolder(
    private val binding: ComposePanelBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider,
) : MultiContentViewHolder(binding.root, multiContentDataOnClickListener) {


    override fun getItemWidthDp(): Float = 0f

    fun bind(
        state: ContentListState,
    ) {

        binding.root.setContent {
            themeProvider.ProvideTheme {
                // Uses the collapsed layout only for a sticky card item flagged as tablet. Any
                // other ContentListState, including a sticky card with isTablet false, gets the
                // expanded layout. In this branch the type check narrows state to
                // CardStickyItemUiState.
                if (state is ItemUiState.CardStickyItemUiState && state.isTablet) {
                    CardStickyCollapsed(state, onMultiContentClickListener)
                } else {
                    CardStickyExpanded(state, onMultiContentClickListener)
                }
            }
        }
    }

}
