/*
 * Implements ChannelScheduleHandler on top of an injected GetChannelScheduleUseCase; its companion
 * object is empty.
 */
package schedule

import app.schedule.usecase.ChannelScheduleHandler
import scheduling.GetChannelScheduleUseCase

internal class ChannelScheduleUseCase(
    private val getChannelScheduleUseCase: GetChannelScheduleUseCase
) : ChannelScheduleHandler {
    companion object
}
