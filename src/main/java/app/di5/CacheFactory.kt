/*
 * Koin definition that wraps the resolved GetChannelScheduleUseCase in a ChannelScheduleUseCase,
 * which callers receive as a ChannelScheduleHandler.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheFactory : (Scope, ParametersHolder) -> app.schedule.usecase.ChannelScheduleHandler {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.schedule.usecase.ChannelScheduleHandler {
        return schedule.ChannelScheduleUseCase(
            scope.get<scheduling.GetChannelScheduleUseCase>(),
        )
    }
}
