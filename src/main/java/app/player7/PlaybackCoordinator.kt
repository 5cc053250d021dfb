/*
 * A LoadingStateSource built on a PlayerSharedViewModel and a PlaylistPlayer, holding a private
 * Boolean shared flow for loading updates.
 */
package app.player7

import app.player2.LoadingStateSource
import app.player2.PlaylistPlayer
import kotlinx.coroutines.flow.MutableSharedFlow

class PlaybackCoordinator(
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val queuePlayerService: PlaylistPlayer
) : LoadingStateSource {

    private val loadingFlow = MutableSharedFlow<Boolean>()
}
