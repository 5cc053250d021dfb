/*
 * Koin factory giving each request a new ImpressionTracker, passing it the dependency registered
 * under the "ANALYTICS_SEGMENT" name.
 */
package app.di

import analytics.ImpressionTracker
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val impressionTrackerModule = module {
    factory {
        ImpressionTracker(get(named("ANALYTICS_SEGMENT")))
    }
}
