/*
 * Assembles a MediaQueuePlayer as the PlaylistPlayer from the PlaybackController named
 * PLAYER_SERVICE, the PlayerAnalytics named PLAYER_ANALYTICS and an unqualified PlayerSession, all
 * resolved from the scope.
 */
package app.di5

import tracking.PlayerAnalytics
import app.content2.MediaQueuePlayer
import app.player2.PlaybackController
import app.player2.PlayerSession
import app.player2.PlaylistPlayer
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object PlayerServiceDefinition : Function2<Scope, DefinitionParameters, PlaylistPlayer> {
    /**
     * A qualifier string that does not match its registration makes the lookup throw when this
     * definition is invoked.
     */
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): PlaylistPlayer = MediaQueuePlayer(
        playerService = _scope.get<PlaybackController>(named("PLAYER_SERVICE")),
        playerAnalytics = _scope.get<PlayerAnalytics>(named("PLAYER_ANALYTICS")),
        playerStateService = _scope.get<PlayerSession>()
    )
}
