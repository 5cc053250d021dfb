/*
 * Base for podcast players: it reports PODCAST as the player type and keeps its own copy of the
 * auto-play flag set through setAutoPlay.
 */
package player

import app.logging.Logger
import androidx.media3.common.util.UnstableApi
import com.sydarix.qub.common.media.PlayerMediaType

/**
 * Base player common to all implementations
 */
@UnstableApi
abstract class PodcastBasePlayer (loggerService: Logger):
    app.media.player.BasePlayer(loggerService) {

    companion object {}

    override fun getPlayerType(): PlayerMediaType =
        PlayerMediaType.PODCAST

    private var playWhenReady: Boolean = false

    override fun setAutoPlay(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

}
