/*
 * Binds a Card13 composable into a Compose host view, themed by the supplied provider. Step clicks
 * go directly to the step handler. The card's share action becomes a ContentDto callback, but only
 * when the bound state carries a content configuration.
 */
package app.multicontent3

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import carousel.standalone.compose.Card13 as card13
import com.sydarix.qub.common.media.dto.library.ContentDto
import ui.binding.ComposeWrapperBinding
import multicontent.MultiContentDataOnClickListener
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import app.multicontent.state.ContentListState
import app.multicontent.state.ContentUiState.ContentConfiguration
import app.multicontent.state.ItemUiState.CardThirteenItemUiState

class CardThirteenViewHolder(
    private val binding: ComposeWrapperBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepClickHandler,
    private val onShareClickListener: (ContentDto) -> Unit,
    private val themeProvider: ThemeProvider,
) : MultiContentViewHolder(binding.root, multiContentDataOnClickListener) {

    /**
     * A fixed zero width is reported for every item, whatever state is bound.
     */
    override fun getItemWidthDp(): Float = 0f

    fun bind(state: ContentListState) {
        with(binding.root) {
            setContent {
                themeProvider.ProvideTheme {
                    // The trailing lambda is the share action, and it reads the state captured
                    // when bind ran.
                    card13(state, onMultiContentClickListener) {
                        (state as? CardThirteenItemUiState)?.uiState.let {
                            // Share fires only for a CardThirteenItemUiState whose uiState is a
                            // ContentConfiguration; any other state type, or a null from the safe
                            // cast, makes the tap do nothing.
                            if (it is ContentConfiguration) onShareClickListener(it.contentDto)
                        }
                    }
                }
            }
        }
    }
}
