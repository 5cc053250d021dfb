package scheduling

/**
 * The channel schedule use case as bound in the graph (implemented by
 * `schedule.ChannelScheduleRepository` on an [app.schedule.ChannelScheduleProvider]).
 */
interface GetChannelScheduleUseCase
