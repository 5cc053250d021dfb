/*
 * Converts a SourceReference into a SourceReferenceDto, turning missing strings into empty
 * strings. A missing typology defaults to FEED, not UNKNOWN.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.SourceReference
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum

fun SourceReference.toSourceReferenceDto(): SourceReferenceDto? {
    return SourceReferenceDto(
        id?.toString() ?: "",
        name ?: "",
        code ?: "",
        typology?.toTypologyEnum() ?: TypologyEnum.FEED,
        slug ?: ""
    )
}
