/*
 * Builds a RoutingPlayerAnalytics that holds two other PlayerAnalytics bindings, one qualified
 * AUDIO_PLAYER_ANALYTICS and one VIDEO_PLAYER_ANALYTICS, and is itself returned as a
 * PlayerAnalytics.
 */
package app.di5

import tracking.PlayerAnalytics
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import player.analytics.RoutingPlayerAnalytics

internal object PlayerAnalyticsDefinition : Function2<Scope, ParametersHolder, PlayerAnalytics> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerAnalytics {
        // The qualifiers tell the two inner lookups apart from each other and from any unqualified
        // PlayerAnalytics binding.
        return RoutingPlayerAnalytics(
            audioPlayerAnalytics = scope.get(
                PlayerAnalytics::class,
                named("AUDIO_PLAYER_ANALYTICS"),
                null
            ),
            videoPlayerAnalytics = scope.get(
                PlayerAnalytics::class,
                named("VIDEO_PLAYER_ANALYTICS"),
                null
            )
        )
    }
}
