/*
 * Koin definition that binds PlaybackTracker to the comScore tracker.
 */
package app.di

import analytics.StreamingAnalyticsFactory
import analytics.comscore.ComscoreTracker
import analytics.comscore.PlaybackTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Playback tracking on one comScore streaming session. */
internal object PlaybackTrackerDefinition : (Scope, ParametersHolder) -> PlaybackTracker {
    /**
     * Each call asks the registered StreamingAnalyticsFactory for a streaming analytics object and
     * wraps it in a new ComscoreTracker.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlaybackTracker =
        ComscoreTracker(scope.get<StreamingAnalyticsFactory>().createStreamingAnalytics())
}
