/*
 * Maps an audio stream entity to its DTO. A missing station name, broadcaster key or mount becomes
 * an empty string, and missing schedules become an empty list.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

fun AudioStreamEntity.toAudioStreamDto(extraData: ExtraData): AudioStreamDto =
    AudioStreamDto(
        contentSector = "",
        stationName = stationName ?: "",
        broadcasterKey = broadcasterKey ?: "",
        mount = mount ?: "",
        schedules = telraFenRadioSchedules?.toTelraFenRadioScheduleDtoList(extraData) ?: emptyList()
    ).also {
        fillEntityContentDto(it, extraData)
        // Images are set after the shared fill, so this value is the one that stays.
        it.mainImages = image?.toRatioImages()
    }
