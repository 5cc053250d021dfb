/*
 * Declares how one content becomes a card state; MultiContentStateMapper uses it for every content
 * that is not a reference.
 */
package app.content.mapper

import app.multicontent.state.CardItemUiState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.seeAll.SeeAllMode

/**
 * Builds the card state of one content of a mixed list (see-all, library, search, radio block).
 * [seeAllMode] and [isMosaic] pick the card variant; [trackingSourceType] goes into the card's step.
 */
interface MixedContentItemUiStateFactory {
    /**
     * Passing only the content gives the default see-all mode, a non-mosaic card and no tracking
     * source.
     */
    fun create(
        contentDto: ContentDto,
        seeAllMode: SeeAllMode = SeeAllMode.DEFAULT,
        isMosaic: Boolean = false,
        trackingSourceType: String? = null,
    ): CardItemUiState
}
