/*
 * Maps the lighter presentation form of an audio stream to the same DTO type that full entities
 * use, without schedules or images.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamPresentationEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

/**
 * The secondary label fills the content sector, and extraData may be null here.
 */
fun AudioStreamPresentationEntity.toAudioStreamPresentationDto(extraData: ExtraData?): AudioStreamDto =
    AudioStreamDto(
        contentSector = secondaryLabel ?: "",
        stationName = stationName ?: "",
        broadcasterKey = broadcasterKey ?: "",
        mount = mount ?: "",
    ).also {
        populateContentDto(it, extraData)
    }
