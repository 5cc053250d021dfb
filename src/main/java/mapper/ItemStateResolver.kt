/*
 * A single-method interface, so a lambda can act as the resolver. The caller passes one content
 * item, its list type and presentation format, and gets back that item's list state.
 */
package mapper

import app.multicontent.state.ContentListState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum

/**
 * Builds the UI state of one content item shown in a list of the given [ContentListTypeEnum]
 * (for instance the single item of a mosaic list) in the given presentation format.
 */
fun interface ItemStateResolver {
    fun create(
        item: ContentDto,
        type: ContentListTypeEnum,
        presentationFormat: PresentationFormatEnum
    ): ContentListState
}
