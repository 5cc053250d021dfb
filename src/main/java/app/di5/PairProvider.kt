/*
 * Koin definition that serves the live stream provider, imported under the alias LiveStreamSource,
 * with a LiveStreamCache built from the channel schedule handler and the clock.
 */
package app.di5

import app.live.LiveStreamProvider as LiveStreamSource
import app.content2.LiveStreamCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PairProvider : (Scope, ParametersHolder) -> LiveStreamSource {

    override fun invoke(scope: Scope, definition: ParametersHolder): LiveStreamSource {
        return LiveStreamCache(
            scope.get<app.schedule.usecase.ChannelScheduleHandler>(),
            scope.get<app.time.Clock>(),
        )
    }
}
