/*
 * Implements GetChannelScheduleUseCase, holding a ChannelScheduleProvider received at
 * construction.
 */
package schedule

import app.schedule.ChannelScheduleProvider
import scheduling.GetChannelScheduleUseCase

internal class ChannelScheduleRepository(
    private val channelScheduleProvider: ChannelScheduleProvider
) : GetChannelScheduleUseCase
