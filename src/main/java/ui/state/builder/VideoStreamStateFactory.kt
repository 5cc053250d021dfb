/*
 * Declares how a video stream becomes a list item, with defaults of complete info needed and
 * timestamp zero.
 */
package ui.state.builder

import app.multicontent.state.ItemUiState
import com.sydarix.qub.common.media.dto.VideoStreamDto

interface VideoStreamStateFactory {
    fun buildVideoStreamItemUiState(
        videoStreamDto: VideoStreamDto,
        completeInfoNeeded: Boolean = true,
        resolutionTimestamp: Long = 0L,
    ): ItemUiState
}
