/*
 * Renders a Card02 standalone item that also shows a download state. For a
 * CardTwoStandaloneItemUiState, it first asks the view model once per bind to look up the item's
 * latest audio download state. Inside composition it then reads the item's entry from the view
 * model's downloadStates flow, so the card recomposes when that flow emits. Other state types, and
 * holders built without a view model, pass a null download state to the card.
 */
package app.multicontent3

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import carousel.standalone.compose.Card02Standalone as card02Standalone
import com.sydarix.qub.common.download.dto.DownloadState
import ui.binding.ComposeTopBarBinding
import app.moremenu.ContentActionListener
import multicontent.MultiContentDataOnClickListener
import app.navigation.StepClickHandler
import app.presentation.MixedContentViewModel
import app.typography.ThemeProvider
import app.multicontent.state.ContentListState
import app.multicontent.state.ItemUiState.CardTwoStandaloneItemUiState

class CardTwoStandaloneViewHolder(
    private val binding: ComposeTopBarBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val themeProvider: ThemeProvider,
    private val onMultiContentClickListener: StepClickHandler? = null,
    private val moreMenuItemClickListener: ContentActionListener? = null,
    private val mixedContentAdapterViewModel: MixedContentViewModel? = null
) : MultiContentViewHolder(binding.root, multiContentDataOnClickListener) {

    /**
     * Set after the first fetch and cleared on each bind, so the fetch runs at most once per bind,
     * across recompositions.
     */
    private var bound = false

    override fun getItemWidthDp(): Float = 0f

    fun bind(state: ContentListState) {
        // This is reset before setContent, so the fetch for a newly bound item is not skipped just
        // because an earlier item set the flag.
        bound = false
        with(binding.root) {
            setContent {

                    // This stays null unless the branch below finds an entry for this item.
                    var downloadState: DownloadState? = null

                    if (state is CardTwoStandaloneItemUiState) {
                        if (!bound) {
                            // The return value is ignored; the card reads the download state only
                            // from downloadStates below.
                            mixedContentAdapterViewModel?.getLatestAudioDownloadState(state.itemId)
                            bound = true
                        }
                        // Collection is lifecycle-aware, so updates pause while the lifecycle is
                        // below STARTED, and get yields null when the map has no entry for itemId.
                        downloadState =
                            mixedContentAdapterViewModel
                                ?.downloadStates
                                ?.collectAsStateWithLifecycle()
                                ?.value
                                ?.get(state.itemId)
                    }

                themeProvider.ProvideTheme {

                    // Optional listeners and handler are passed through as they are, so they may
                    // be null.
                    card02Standalone(
                        state = state,
                        onOptionsSelected = moreMenuItemClickListener,
                        stepClickHandler = onMultiContentClickListener,
                        downloadState = downloadState
                    )
                }
            }
        }
    }
}
