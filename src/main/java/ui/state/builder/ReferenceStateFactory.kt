/*
 * Declares how a reference becomes a list item, given the list type, whether the card is full
 * screen, and optional extra data.
 */
package ui.state.builder

import app.dto.ExtraData
import app.multicontent.state.ItemUiState
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

interface ReferenceStateFactory {
    fun buildReferenceItemUiState(
        referenceDto: ReferenceDto,
        contentListTypeEnum: ContentListTypeEnum,
        isFullScreenCard: Boolean,
        extraData: ExtraData?,
    ): ItemUiState
}
