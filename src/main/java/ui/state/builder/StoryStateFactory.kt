/*
 * Declares how a story at a given list position becomes an item, using the list's settings and a
 * resolution timestamp.
 */
package ui.state.builder

import app.multicontent.state.ItemUiState
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.ui.ContentListUI

interface StoryStateFactory {
    fun buildStoryItemUiState(
        contentListUi: ContentListUI,
        position: Int,
        storyDto: StoryDto,
        resolutionTimestamp: Long,
    ): ItemUiState
}
