package app.schedule

/**
 * The channel schedule back end as bound in the graph (implemented by
 * `app.content.provider.ChannelScheduleProvider` on the schedule API).
 */
interface ChannelScheduleProvider
