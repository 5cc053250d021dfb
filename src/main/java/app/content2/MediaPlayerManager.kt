package app.content2

import app.feature.FeatureChecker
import app.flags.TypologyFeatureFlag
import app.logging.Logger
import app.player2.MediaPlayer
import app.player2.PlaybackController
import app.player2.PlayerStateListener
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto

/**
 * PlaybackController implementation for the library
 * Allows it to register and configure any MediaPlayer from the list and
 * selects the one to load the media track according to the media type.
 */
class MediaPlayerManager(
    players: List<MediaPlayer>?,
    private val loggerService: Logger,
    private val featureFlagService: FeatureChecker,
) : PlaybackController {
    /**
     * Keyed by the registration string, and registering an existing key replaces that player. Type
     * lookups scan values in HashMap order, so the match is unspecified when several players share
     * a type.
     */
    private val playersByType: HashMap<String, MediaPlayer> = HashMap()
    private var playbackListener: PlayerStateListener? = null
    private var currentPlayer: MediaPlayer? = null

    init {
        // Players whose type is null are neither registered nor configured.
        players?.forEach{
            val playerType = it.getType()
            playerType?.let { value ->
                registerPlayer(value, it)
                configureTypology(it)
            }
        }
    }

    private fun findPlayerByType(playerMediaType: PlayerMediaType): MediaPlayer? {
        return playersByType.values.firstOrNull {
            it.getPlayerType() == playerMediaType
        }
    }

    private fun configureTypology(player: MediaPlayer) {
        // Autoplay is set once, from the typology's feature flag. registerPlayer alone does not
        // apply it.
        player.setAutoPlay(featureFlagService.isEnabled(TypologyFeatureFlag(player.getTypology())))
    }

    /**
     * Selects the player to play the type from
     *
     * @param mediaTrack The media track to load.
     * @param player The required player
     */
    private fun attachTrack(mediaTrack: MediaItem, player: MediaPlayer?) {
        // When no player matches, the previous current player is kept and receives the new track.
        if (player != null && currentPlayer != player) {
            currentPlayer = player
        }
        playbackListener?.let { currentPlayer?.addListener(it) }
        currentPlayer?.load(mediaTrack)
    }

    override fun isPlaying(): Boolean {
        return currentPlayer?.isPlaying() ?: false
    }

    /**
     * Get the current position of a playing media player
     *
     * @return The Media time.
     */
    override fun getCurrentPlaybackPosition(): Long? {
        return currentPlayer?.getCurrentPosition()
    }

    /**
     * Get the duration of a playing media
     *
     * @return The Media duration.
     */
    override fun getDuration(): Long? {
        return currentPlayer?.duration
    }

    /**
     * Seeks to a new position in the stream.
     *
     * @param position New position in the stream.
     */
    override fun seekTo(position: Long) {
        currentPlayer?.seekTo(position)
    }

    /**
     * Adds a new media player to the list of players
     * @param player New media player.
     * @param playerType New media player type.
     */
    fun registerPlayer(playerType: String, player: MediaPlayer) {
        playersByType[playerType] = player
    }

    /**
     * Starts playback on the current player.
     */
    override fun play() {
        currentPlayer?.play()
    }

    /**
     * Pauses playback on the current player.
     */
    override fun pause() {
        currentPlayer?.pause()
    }

    /**
     * Set a playback listener that will receive playback events.
     *
     * @param listener A [PlayerStateListener] instance.
     */
    override fun addListener(listener: PlayerStateListener) {
        // Replaces any earlier listener. It reaches a player only on the next load.
        this.playbackListener = listener
    }

    /**
     * Stops playback on the current player.
     */
    override fun stop() {
        currentPlayer?.stop()
    }

    /**
     * Inject a new media track to the playback (video or audio).
     *
     * @param mediaTrack the new media to add.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun load(mediaTrack: MediaItem) {
        try {
            // Branches are tested in order, and the first matching type wins.
            val player = when (mediaTrack) {
                is AudioDto -> findPlayerByType(PlayerMediaType.PODCAST)
                is VideoStreamDto -> findPlayerByType(PlayerMediaType.VIDEO_STREAM)
                is VideoDto -> findPlayerByType(PlayerMediaType.VIDEO)
                is AudioStreamDto -> findPlayerByType(PlayerMediaType.RADIO_LIVE)
                else -> {
                    throw IllegalStateException("PlayerService not supported mediaType of type: " +
                            mediaTrack::class.simpleName)
                }
            }
            attachTrack(mediaTrack, player)
        } catch (exception: Exception) {
            loggerService.error(exception, "An error occurred while configuring player")
        }
    }

    /**
     * Sets a start position
     */
    override fun setStartPosition(position: Long) {
        currentPlayer?.setStartPosition(position)
    }

    /**
     * Mutes media
     *
     * @param muted true to mute the playback
     */
    override fun setMuted(muted: Boolean) {
        currentPlayer?.setMuted(muted)
    }

    /**
     * @return true if a prepared player of the given type is registered
     */
    override fun supportsPlayerType(playerMediaType: PlayerMediaType): Boolean {
        // Only prepared players count here, while load selects a player regardless of isPrepared.
        return playersByType.values.any {
            it.isPrepared() && it.getPlayerType() == playerMediaType
        }
    }
}
