/*
 * Converts a SourceReference into a SourceReferenceDto, replacing each null field with a default.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.SourceReference
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum

@JvmName("toSourceReferenceDto")
fun SourceReference.toSourceReferenceDto(): SourceReferenceDto? {
    return SourceReferenceDto(
        id = this.id?.toString() ?: "",
        name = this.name ?: "",
        code = this.code ?: "",
        typology = this.typology?.let { TypologyMapper.toTypologyEnum(it) } ?: TypologyEnum.FEED,
        slug = this.slug ?: ""
    )
}
