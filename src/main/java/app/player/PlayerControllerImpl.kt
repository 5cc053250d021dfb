/*
 * Adapts PlayerController calls to the playlist player. configurePlayer stores whether playback
 * should start and prepares the player. play loads the list, shuffles it when asked and reports
 * the start track to analytics, then plays or only prepares. stop reports the pause position
 * before stopping.
 */
package app.player

import app.player2.PlaylistPlayer
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import tracking.PlayerAnalytics

/**
 * The app's [PlayerController]: plays lists through the shared [PlaylistPlayer] and tells the
 * player analytics which track is current.
 */
class PlayerControllerImpl(
    private val playlistPlayer: PlaylistPlayer,
    private val playerAnalytics: PlayerAnalytics,
) : PlayerController {

    /** Whether a list handed to [play] starts at once or is only prepared. */
    private var playWhenReady = true

    /**
     * Loads [items] as the playlist from the item whose uuid is [startId] (the first one when null
     * or not found), shuffled when asked. An empty list does nothing.
     */
    override fun play(items: List<MediaItem>, startId: String?, shufflePlayStatus: ShufflePlayStatus) {
        if (items.isEmpty()) return
        playlistPlayer.loadPlaylist(items, startId)
        if (shufflePlayStatus == ShufflePlayStatus.SHUFFLE) playlistPlayer.shuffle()
        // The reported track is looked up in items, not in the player, so shuffling does not
        // change it: items [a, b] with b's uuid report b, and a null or unknown startId reports a.
        playerAnalytics.setCurrentMediaTrack(items.firstOrNull { it.uuid == startId } ?: items.first())
        if (playWhenReady) playlistPlayer.play() else playlistPlayer.prepare()
    }

    /**
     * Prepares the player for the next [play]. The local playlist player needs no token, so
     * [authToken] is not used here.
     */
    override fun configurePlayer(authToken: String?, playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        playlistPlayer.prepare()
    }

    /** Stops playback, unless it should go on without this controller. */
    override fun stop(continuePlaying: Boolean) {
        if (continuePlaying) return
        // The position is read before stop, while the player still holds it.
        playerAnalytics.reportPause(playlistPlayer.getCurrentPlaybackPosition())
        playlistPlayer.stop()
    }
}
