package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioEntity
import com.sydarix.qub.common.media.dto.AudioDto

/**
 * Converts an AudioEntity model to an AudioDto object
 * with content properly prepared for consumption.
 */
fun AudioEntity.toAudioDto(extraData: ExtraData): AudioDto {
  // The title is the show name, not the track's. Missing values become empty strings or zero.
  return AudioDto(
    showName = telraFen?.name ?: "",
    fileUrl = fileUrl ?: "",
    duration = durationMillis?.toLong() ?: 0,
    subTypology = subTypology?.name ?: "",
    externalUrl = externalUrl,
    telraFenDto = telraFen?.toTelraFenDto(extraData)
  )
    .apply {
      // Description and mainImages are set after populateContentDtoFromEntity, so they override
      // anything it assigns.
      this@toAudioDto.populateContentDtoFromEntity(this, extraData)
      description = this@toAudioDto.description
      mainImages = image?.toRatioImages()
    }
}
