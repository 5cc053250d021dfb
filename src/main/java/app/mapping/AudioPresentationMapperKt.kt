/*
 * Maps audio presentation entities to AudioDto objects, turning missing fields into empty strings
 * or zero before populateContentDto fills the shared content fields.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioPresentationEntity
import com.sydarix.qub.common.media.dto.AudioDto

fun AudioPresentationEntity.toAudioDto(extraData: ExtraData?): AudioDto {

  // The secondary label is used as the show name.
  val title = secondaryLabel ?: ""
  val audio = fileUrl ?: ""
  val subTypology = subTypology?.name ?: ""
  val audioDto = AudioDto(
      showName = title,
      fileUrl = audio,
      duration = durationMillis?.toLong() ?: 0,
      subTypology = subTypology,
      externalUrl = externalUrl
  )
  populateContentDto(audioDto, extraData)

  return audioDto
}

fun List<AudioPresentationEntity>.toAudioDtoList(extraData: ExtraData?): List<AudioDto> = map { it.toAudioDto(extraData) }
