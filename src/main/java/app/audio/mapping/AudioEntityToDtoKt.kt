/*
 * Maps AudioEntity values back to AudioDto, singly or as a whole list. Typology is always AUDIO,
 * createdAt becomes createdLocalAt, and modifiedAt is not carried over.
 */
package app.audio.mapping

import com.sydarix.pfu.qub.music.entity.AudioEntity
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TypologyEnum

fun List<AudioEntity>.toDtoList() = this.map { it.toDto() }

fun AudioEntity.toDto(): AudioDto {
    return AudioDto(
        showName = showName,
        fileUrl = fileUrl,
        duration = duration,
        typology = TypologyEnum.AUDIO,
        createdLocalAt = createdAt,
        subTypology = subTypology
    ).apply {
        // Inside apply, a plain id would mean the dto's own property. this@toDto reads the
        // entity's id, name and slug instead.
        id = this@toDto.id
        label = this@toDto.name
        slug = this@toDto.slug
    }

}
