/*
 * Renders one radio segment card in Compose inside a RecyclerView row, together with that item's
 * download state. Each bind resets the flag and replaces the composition. The first composition
 * then asks the view model for the item's latest audio download state, and the card reads that
 * state from the view model's downloadStates map, keyed by itemId.
 */
package app.radio2

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.moremenu.ContentActionListener
import app.multicontent.state.CardItemUiState
import app.presentation.MixedContentViewModel
import app.typography.ThemeProvider
import radio.RadioSegmentClickListener
import radio.compose.CardRadioSegment
import ui.binding.ComposeHolderBinding

class RadioBlockViewHolder(
    private val binding: ComposeHolderBinding,
    private val themeProvider: ThemeProvider,
    private val onRadioSegmentClickListener: RadioSegmentClickListener,
    private val moreMenuItemClickListener: ContentActionListener,
    private val mixedContentAdapterViewModel: MixedContentViewModel?,
) : RecyclerView.ViewHolder(binding.composeView) {

    // Set once the download state has been requested, so recompositions don't request it again.
    private var initialized = false

    fun bind(state: CardItemUiState.CardTwoItemUiState, position: Int) {
        initialized = false
        // setContent replaces whatever composition an earlier bind left in this recycled view.
        binding.composeView.setContent {
            // The flag is reset on each bind, so the fetch runs on the first composition after
            // each bind.
            if (!initialized) {
                mixedContentAdapterViewModel?.getLatestAudioDownloadState(state.itemId)
                initialized = true
            }
            // Collected with lifecycle awareness, so the card recomposes when the map changes;
            // download is null when there is no view model or no entry for this item.
            val downloadStates = mixedContentAdapterViewModel?.downloadStates?.collectAsStateWithLifecycle()?.value
            val download = downloadStates?.get(state.itemId)
            themeProvider.ProvideTheme {
                CardRadioSegment(
                    state = state,
                    downloadState = download,
                    index = position,
                    onRadioSegmentClickListener = onRadioSegmentClickListener,
                    contentActionListener = moreMenuItemClickListener
                )
            }
        }
    }

}
