package app.schedule.usecase

/**
 * Resolves what a channel is airing, as bound in the graph (implemented by
 * `schedule.ChannelScheduleUseCase`).
 */
interface ChannelScheduleHandler
