/*
 * Renders the Card12 composable in a banner host: bind installs themed Compose content built from
 * the given state, and card clicks go to the step handler.
 */
package app.multicontent3

import carousel.standalone.compose.Card12 as card12
import ui.binding.ComposeBannerBinding
import multicontent.MultiContentDataOnClickListener
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import app.multicontent.state.ContentListState

class CardTwelveViewHolder(
    private val binding: ComposeBannerBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepClickHandler,
    private val themeProvider: ThemeProvider,
) : MultiContentViewHolder(binding.root, multiContentDataOnClickListener) {

    /**
     * Reports a zero item width regardless of the bound state.
     */
    override fun getItemWidthDp(): Float = 0f

    fun bind(state: ContentListState) {
        with(binding.root) {
            // setContent replaces whatever an earlier bind installed, so a reused holder shows
            // only the new state.
            setContent {
                themeProvider.ProvideTheme {
                    card12(state, onMultiContentClickListener)
                }
            }
        }
    }
}
