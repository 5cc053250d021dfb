/*
 * Ad container view that inflates its layout into itself and hands all ad loading to an
 * AdViewLoader.
 */
package com.sydarix.qub.toolbox.ad

import ads2.AdViewLoader
import advertisement.PositionResolver
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ui.binding.AdViewBinding
import app.multicontent.state.ItemUiState

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated frame and text views become children of this
     * FrameLayout.
     */
    private val binding = AdViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindAd(state: ItemUiState.AdItemUiState, adManagerService: AdViewLoader, index: Int, count: Int, advertisementPositionResolver: PositionResolver) {
        // Passes the state's ad context, unit and sizes, the index, count and position resolver,
        // and the binding's frame and top text views to the loader.
        adManagerService.load(
            state.adContext,
            state.adUnit,
            state.adSizes,
            index,
            count,
            advertisementPositionResolver,
            binding.layoutFrame,
            binding.topText,
            context
        )
    }
}
