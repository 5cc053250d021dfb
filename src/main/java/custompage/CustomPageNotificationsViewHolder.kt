/*
 * Shows a notifications item as Compose content inside a card view holder. bind swaps the root's
 * content for CustomPageNotifications, wrapped in the theme from themeProvider and given the click
 * handler.
 */
package custompage

import carousel.standalone.compose.CustomPageNotifications
import ui.binding.ComposeCardBinding
import multicontent.MultiContentDataOnClickListener
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import app.multicontent.state.ItemUiState.CustomPageNotificationsItemUiState
import app.multicontent3.MultiContentViewHolder

class CustomPageNotificationsViewHolder(
    private val binding: ComposeCardBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider
) : MultiContentViewHolder(binding.root, multiContentDataOnClickListener) {
    /**
     * Always 0, whatever the item.
     */
    override fun getItemWidthDp(): Float {
        return 0f
    }

    fun bind(state: CustomPageNotificationsItemUiState) {
        // Each bind call replaces the earlier composable, so only the latest state is drawn.
        binding.root.setContent {
            themeProvider.ProvideTheme {
                CustomPageNotifications(
                    state = state,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }
        }
    }
}
