/*
 * Picks one of two reference cards from the full-screen flag, copying only the content id, list
 * type and extra data into either one.
 */
package ui.state.builder

import app.dto.ExtraData
import app.multicontent.state.ItemUiState
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ReferenceStateFactoryImpl : ReferenceStateFactory {
    override fun buildReferenceItemUiState(
        referenceDto: ReferenceDto,
        contentListTypeEnum: ContentListTypeEnum,
        isFullScreenCard: Boolean,
        extraData: ExtraData?,
    ): ItemUiState {
        // Full-screen cards use the thirteen variant, and every other case falls to the six
        // variant below.
        return if (isFullScreenCard) {
            ItemUiState.RefCardThirteenItemUiState(
                id = referenceDto.contentId,
                extraData = extraData,
                contentListTypeEnum = contentListTypeEnum,
            )
        } else {
            // Both variants carry the same three values, so only the card type differs.
            val id = referenceDto.contentId
            ItemUiState.RefCardSixItemUiState(
                id = id,
                contentListTypeEnum = contentListTypeEnum,
                extraData = extraData,
            )
        }
    }
}
