package app.player7

import com.sydarix.qub.common.media.dto.AudioStreamDto

/**
 * Milliseconds from [currentTime] until the next show of the station's schedule starts, or null
 * when no show starts after [currentTime].
 */
fun AudioStreamDto.getNextRadioScheduleStartDelay(currentTime: Long): Long? =
    schedules
        .filter { it.startDate > currentTime }
        .minOfOrNull { it.startDate }
        ?.minus(currentTime)
