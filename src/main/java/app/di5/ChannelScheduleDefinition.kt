/*
 * Fills Koin's ChannelScheduleProvider binding with the content provider class of the same simple
 * name, imported here as ChannelScheduleRepository, wrapping the ChannelScheduleApi resolved from
 * the scope.
 */
package app.di5

import app.content.provider.ChannelScheduleProvider as ChannelScheduleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.ChannelScheduleApi
import app.schedule.ChannelScheduleProvider

internal object ChannelScheduleDefinition : Function2<Scope, ParametersHolder, ChannelScheduleProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelScheduleProvider {
        return ChannelScheduleRepository(
            channelScheduleService = scope.get(ChannelScheduleApi::class, null, null)
        )
    }
}
