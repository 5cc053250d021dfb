/*
 * Private Koin definition, visible only in this file, that returns a PlaybackCoordinator built
 * from PlayerSharedViewModel and PlaylistPlayer, typed as LoadingStateSource through the
 * PlayerControl alias.
 */
package app.di

import app.player2.LoadingStateSource as PlayerControl
import org.koin.core.parameter.ParametersHolder
import app.player2.PlaylistPlayer
import org.koin.core.scope.Scope
import app.player7.PlaybackCoordinator
import app.player7.PlayerSharedViewModel

private object ServiceSingleDef : (Scope, ParametersHolder) -> PlayerControl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerControl {
        return PlaybackCoordinator(
            scope.get<PlayerSharedViewModel>(),
            scope.get<PlaylistPlayer>()
        )
    }
}
