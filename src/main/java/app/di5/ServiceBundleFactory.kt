/*
 * Provides PlaybackRecommendationChecker as a PlaybackRecommendationsTrigger that receives queue
 * player, properties, connectivity and recommendations-by-type dependencies from the Koin scope;
 * each must be bound or resolution fails.
 */
package app.di5

import app.recommendations.PlaybackRecommendationChecker
import app.recommendations.impl.PlaybackRecommendationsTrigger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceBundleFactory : Function2<Scope, ParametersHolder, PlaybackRecommendationChecker> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = PlaybackRecommendationsTrigger(
        queuePlayerService = s.get(),
        propertiesService = s.get(),
        connectivityService = s.get(),
        recommendationsByTypeProvider = s.get(),
    )
}
