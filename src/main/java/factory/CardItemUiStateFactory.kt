/*
 * Rebuilds a single carousel card for a video stream through the shared mixed-content factory. A
 * refreshed card is therefore built the same way as the cards from the first mapping, so it can
 * swap in without the list noticing a different kind of item.
 */
package factory

import app.content.mapper.MixedContentItemUiStateFactory
import app.multicontent.state.CardItemUiState
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode

/**
 * Builds a carousel card again once its content changed, e.g. a live stream whose program on air
 * moved on. The card comes from [contentItemFactory] the same way as when the carousel was first
 * mapped, so it replaces the old card like for like.
 */
class CardItemUiStateFactory(
    private val contentItemFactory: MixedContentItemUiStateFactory,
) {

    /**
     * The card of [videoStreamDto] in a [contentListViewType] carousel (a mosaic one gets the
     * mosaic card). The cards carry no image format or overlay of their own, so
     * [imagePresentationFormat] and [currentlyVisibleItemOverlayMode] change nothing on them.
     */
    fun createVideoStreamCardItem(
        videoStreamDto: VideoStreamDto,
        contentListViewType: ContentListTypeEnum,
        imagePresentationFormat: PresentationFormatEnum,
        currentlyVisibleItemOverlayMode: ContainerOverlayMode,
    ): CardItemUiState {
        // isMosaic is true only for ContentListTypeEnum.MOSAIC. Every other list type passes
        // false, so the delegate chooses the card from the stream and this flag alone.
        return contentItemFactory.create(
            contentDto = videoStreamDto,
            isMosaic = contentListViewType == ContentListTypeEnum.MOSAIC,
        )
    }
}
