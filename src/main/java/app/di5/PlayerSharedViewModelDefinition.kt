/*
 * Koin definition that builds the PlayerSharedViewModel from the playlist player, the session
 * registered as QUB_CONNECT_AUTH_SERVICE and the analytics registered as PLAYER_ANALYTICS, all
 * resolved when it runs.
 */
package app.di5

import app.player2.PlaylistPlayer
import app.player7.PlayerSharedViewModel
import app.session.SessionApi
import playlist2.NextTracks
import tracking.PlayerAnalytics
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered as a single: the main activity and the fragments inject it and share the one
 * instance, over the queue player of [PlayerServiceDefinition].
 */
internal object PlayerSharedViewModelDefinition : Function2<Scope, ParametersHolder, PlayerSharedViewModel> {
    /**
     * The three gets throw when their definition or qualifier is missing; only nextTracks may be
     * absent, and it is then passed as null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerSharedViewModel =
        PlayerSharedViewModel(
            queuePlayerService = scope.get<PlaylistPlayer>(),
            sessionApi = scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE")),
            playerAnalytics = scope.get<PlayerAnalytics>(named("PLAYER_ANALYTICS")),
            // Next episodes are appended only once a NextTracks is registered.
            nextTracks = scope.getOrNull<NextTracks>(),
        )
}
