package app.di

import app.player2.PlayerControl
import app.player2.PlaylistPlayer
import n10.Scope
import app.player7.PlaybackCoordinator
import app.player7.PlayerSharedViewModel

private object ServiceSingleDef : (Scope, k10.a_2) -> PlayerControl {
    override fun invoke(scope: Scope, parameters: k10.a_2): PlayerControl {
        // PlayerControl is served by PlaybackCoordinator, built from the shared player view model
        // and the playlist player.
        return PlaybackCoordinator(
            scope.get<PlayerSharedViewModel>(),
            scope.get<PlaylistPlayer>()
        )
    }
}
