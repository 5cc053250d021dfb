/*
 * Builds a VideoDto from a video presentation entity, with defaults for a null progress, reference
 * id, duration or offline flag.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum

fun VideoPresentationEntity.toVideoDto(extraData: ExtraData?): VideoDto {

  val progressValue = progress ?: 0.0
  val mtIdValue = referenceId ?: ""
  val durationValue = durationMillis ?: 0
  val subTypologyValue = (subTypology?.name ?: "")
  // A null subtypology becomes "", and enumValueOf throws on it, as it does on any name missing
  // from VideoSubTypologyEnum. Either way the result is UNKNOWN.
  val subTypologyEnum = runCatching { enumValueOf<VideoSubTypologyEnum>(subTypologyValue) }.getOrNull() ?: VideoSubTypologyEnum.UNKNOWN

  return VideoDto(
    episodeNumber = episodeNumber?.toString(),
    channel = "",
    referenceId = mtIdValue,
    duration = durationValue,
    subTypologyEnum = subTypologyEnum,
    url = url,
    externalUrl = externalUrl,
    offlineEnabled = offlineEnabled ?: false
  ).apply {
    // Description and progress are assigned after populateContentDto, so these values replace
    // anything it wrote to the same properties.
    this@toVideoDto.populateContentDto(this, extraData)
    description = this@toVideoDto.description
    progress = progressValue
  }
}
