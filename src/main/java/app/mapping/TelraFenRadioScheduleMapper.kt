/*
 * Maps radio schedule presentation entities to DTOs, storing start and end as epoch milliseconds,
 * and converts a whole list while keeping its order.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.TelraFenRadioSchedulePresentationEntity
import com.sydarix.qub.common.media.dto.TelraFenRadioScheduleDto

/**
 * A missing start or end becomes 0, so a schedule with no end date has endDate 0.
 */
fun TelraFenRadioSchedulePresentationEntity.toTelraFenRadioScheduleDto(extraData: ExtraData?): TelraFenRadioScheduleDto =
    TelraFenRadioScheduleDto(
        startDate = startDate?.toEpochMilli() ?: 0L,
        endDate = endDate?.toEpochMilli() ?: 0L
    ).also {
        populateContentDto(it, extraData)
    }

fun List<TelraFenRadioSchedulePresentationEntity>.toTelraFenRadioScheduleDtoList(extraData: ExtraData?): List<TelraFenRadioScheduleDto> =
    map { it.toTelraFenRadioScheduleDto(extraData) }
