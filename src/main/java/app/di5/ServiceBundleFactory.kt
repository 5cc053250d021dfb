package app.di5

import app.recommendations.PlaybackRecommendationChecker
import app.recommendations.impl.PlaybackRecommendationsTrigger
import parameters.a_2
import org.koin.core.scope.Scope

/**
 * Each dependency is resolved by type; get() throws if the scope has no matching definition.
 */
internal object ServiceBundleFactory : Function2<Scope, a_2, PlaybackRecommendationChecker> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = PlaybackRecommendationsTrigger(
        playlistPlayer = s.get(),
        preferenceStore = s.get(),
        connectionStatusProvider = s.get(),
        recommendationTypeRepository = s.get(),
    )
}
