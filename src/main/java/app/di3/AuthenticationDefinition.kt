package app.di3

import app.player2.MediaPlayer
import app.player7.BrightcoveVideoPlayer
import app.auth.session.Scope
import parameters.DefinitionParameters

internal object AuthenticationDefinition : Function2<Scope, DefinitionParameters, MediaPlayer> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): MediaPlayer {
        // The player wraps the controller resolved from this scope.
        return BrightcoveVideoPlayer(
            videoPlayerController = scope.get()
        )
    }

}
