/*
 * Describes a content list by its id, availability, UI state type and list type.
 */
package app.multicontent.state

import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum

interface ContentListState {
    val id: String
    val isAvailable: Boolean

    val type: UiStateTypeEnum
    val listType: ContentListTypeEnum
}
