/*
 * Koin definition that binds StreamingAnalyticsFactory to the comScore factory.
 */
package app.di

import analytics.ComscoreStreamingAnalyticsFactory
import analytics.StreamingAnalyticsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** comScore streaming analytics sessions. */
internal object StreamingAnalyticsFactoryDefinition : (Scope, ParametersHolder) -> StreamingAnalyticsFactory {
    /**
     * Each call returns a new factory built with no arguments; PlaybackTrackerDefinition asks it
     * for sessions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StreamingAnalyticsFactory =
        ComscoreStreamingAnalyticsFactory()
}
