package app.di5

import analytics.PlayerAnalytics
import player.analytics.RoutingPlayerAnalytics

internal object PlayerAnalyticsDefinition : Function2<n10.a_2, k10.a_2, PlayerAnalytics> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): PlayerAnalytics {
        // Both delegates are also PlayerAnalytics and differ only by the AUDIO and VIDEO strings,
        // which must not be swapped.
        return RoutingPlayerAnalytics(
            audioAnalytics = scope.c(
                PlayerAnalytics::class,
                l10.b_2.b("AUDIO_PLAYER_ANALYTICS"),
                null
            ),
            videoAnalytics = scope.c(
                PlayerAnalytics::class,
                l10.b_2.b("VIDEO_PLAYER_ANALYTICS"),
                null
            )
        )
    }
}
