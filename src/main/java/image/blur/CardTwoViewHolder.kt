/*
 * Renders a CardTwoItemUiState through the Card02 composable, adding download state and progress
 * from an optional shared view model. On the first composition after a bind, it asks the view
 * model to refresh this item's download state. It then collects the view model's state map and
 * progress flow with lifecycle awareness and picks the entries for this item. Audio items are
 * looked up by itemId and video items by referenceId. The generic bind(item, position) does
 * nothing, so callers must use the state-typed bind.
 */
package image.blur

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.moremenu.ContentActionListener
import app.multicontent.state.CardItemUiState
import app.navigation.StepClickHandler
import app.presentation.MixedContentViewModel
import com.sydarix.qub.common.media.dto.TypologyEnum
import kotlinx.coroutines.flow.filter

class CardTwoViewHolder(
    private val binding: ui.binding.ComposeSheetBinding,
    private val themeProvider: app.typography.ThemeProvider,
    private val onMultiContentClickListener: StepClickHandler?,
    private val moreMenuItemClickListener: ContentActionListener?,
    private val offlineButtonClickListener: app.offline.DownloadCallback?,
    private val mixedContentAdapterViewModel: MixedContentViewModel?
) : com.sydarix.qub.toolbox.ResourcesViewHolder(binding.root) {

    /**
     * Reset on each bind, so the new item's state is fetched while recompositions of this content
     * do not repeat the fetch.
     */
    private var hasFetchedStatesOnce = false

    override fun bind(item: Any?, position: Int) {

    }

    fun bind(state: CardItemUiState.CardTwoItemUiState) {
        hasFetchedStatesOnce = false
        binding.root.setContent {
            // Ask the view model for the current download state only on the first composition
            if (!hasFetchedStatesOnce) {
                if (state.typologyEnum == TypologyEnum.AUDIO) {
                    mixedContentAdapterViewModel?.getLatestAudioDownloadState(state.itemId)
                }
                // Any typology other than AUDIO or VIDEO triggers no fetch, but it still sets the
                // flag.
                if (state.typologyEnum == TypologyEnum.VIDEO) {
                    mixedContentAdapterViewModel?.refreshDownloadState(state.referenceId)
                }
                hasFetchedStatesOnce = true
            }


            val downloadStates = mixedContentAdapterViewModel?.downloadStates?.collectAsStateWithLifecycle()

            // A VIDEO item with referenceId "r1" gets the map entry under "r1". The result is null
            // when the view model is absent, the key is missing, or the typology is neither AUDIO
            // nor VIDEO.
            val downloadState = when(state.typologyEnum) {
                TypologyEnum.AUDIO -> {
                    downloadStates?.value?.get(key = state.itemId)
                }
                TypologyEnum.VIDEO -> {
                    downloadStates?.value?.get(key = state.referenceId)
                }
                else -> null
            }

            // Keeps only progress pairs whose first value matches this referenceId, whatever the
            // typology. The value stays null until a matching pair arrives.
            val progressState = mixedContentAdapterViewModel?.offlineProgress
                ?.filter { it?.first == state.referenceId }
                ?.collectAsStateWithLifecycle(initialValue = null)

            // Collected progress wins. Only when there is none does a VIDEO item fall back to
            // getDownloadProgress, and other typologies then get null.
            val downloadProgress = progressState?.value?.second
                ?: when(state.typologyEnum) {
                    TypologyEnum.VIDEO -> mixedContentAdapterViewModel?.getDownloadProgress(state.referenceId)
                    else -> null
                }

            themeProvider.ProvideTheme {
                app.carousel.card07.Card02(
                    state = state,
                    downloadState = downloadState,
                    downloadProgress = downloadProgress,
                    itemClickListener = onMultiContentClickListener,
                    moreMenuItemClickListener = moreMenuItemClickListener,
                    offlineButtonClickListener = offlineButtonClickListener
                )
            }
        }
    }
}
