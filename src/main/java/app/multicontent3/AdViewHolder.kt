/*
 * Holds an ad row in a multi-content list. The generic bind does nothing, and the ad is loaded
 * only when the adapter calls bindAd, which hands the ad state, list position, slot, resolver,
 * target frame and label view to the loader.
 */
package app.multicontent3

import ads2.AdViewLoader
import advertisement.PositionResolver
import app.multicontent.state.ItemUiState
import com.sydarix.qub.toolbox.ResourcesViewHolder
import ui.binding.AdViewBinding

class AdViewHolder(private val binding: AdViewBinding) : ResourcesViewHolder(binding.root) {

    /**
     * Callers must use bindAd, because calling only this method loads no ad.
     */
    override fun bind(item: Any?, position: Int) {
        // Default implementation:
        // actual binding in bindAd()
    }

    fun bindAd(
        state: ItemUiState.AdItemUiState,
        adManagerService: AdViewLoader,
        position: Int,
        slot: Int,
        advertisementPositionResolver: PositionResolver
    ) {
        adManagerService.load(
            state.adContext,
            state.adUnit,
            state.adSizes,
            position,
            slot,
            advertisementPositionResolver,
            binding.layoutFrame,
            binding.topText,
            itemView.context
        )
    }

}
