/*
 * Koin definition that supplies the playback events handler.
 */
package app.di

import app.player2.PlaybackEventsHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** [PlaybackEventsHandler] needs nothing from the scope. */
internal object PlaybackEventsHandlerDefinition : (Scope, ParametersHolder) -> PlaybackEventsHandler {
    /**
     * Each call returns a new handler built with no arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlaybackEventsHandler = PlaybackEventsHandler()
}
