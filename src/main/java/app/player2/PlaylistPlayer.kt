package app.player2

import com.sydarix.qub.common.media.dto.MediaItem

/**
 * The track list (setPlaylist, addTracks, replaceTracks, appendTracks) and the queue (setQueue,
 * getQueue, clearQueue) are managed through separate methods.
 */
interface PlaylistPlayer {
    /**
     * Load a playlist
     * @param mediaItems the playlist to load
     * @param locale the locale to use
     */
    fun loadPlaylist(mediaItems: List<MediaItem>, locale: String?)

    /**
     * Returns true if the playlist is loaded, false otherwise
     * @return true if the playlist is loaded, false otherwise
     */
    fun isLoaded(): Boolean

    /**
     * Release the player
     */
    fun close()

    /**
     * Preload the next track
     */
    fun preloadNext()

    /**
     * Get the duration of the current track
     * @return the duration of the current track
     */
    fun getDuration(): Long?

    /**
     * Get the current track playback position
     * @return the current track playback position
     */
    fun getCurrentPlaybackPosition(): Long?

    /**
     * Returns true if the player is playing, false otherwise
     * @return true if the player is playing, false otherwise
     */
    fun isPlaying(): Boolean

    /**
     * Returns true if the player is ready, false otherwise
     * @return true if the player is ready, false otherwise
     */
    fun isReady(): Boolean

    /**
     * Play the current track
     */
    fun play()

    /**
     * This is a separate operation from reset(), unload(), close() and clearQueue().
     */
    fun clear()

    /**
     * Skip to the previous track
     */
    fun skipPrevious()

    /**
     *  Rewind the current track
     */
    fun rewind()

    /**
     * Stop the current media track
     */
    fun stopMediaTrack(close:Boolean = false)

    /**
     * Add a listener
     * @param listener the listener to add
     */
    fun addListener(listener: PlayerStateListener)

    /**
     * Remove a listener added with [addListener]
     * @param listener the listener to remove
     */
    fun removeListener(listener: PlayerStateListener)

    /**
     * Seek to a position
     * @param seekTo the position to seek to
     */
    fun seekTo(seekTo: Long)

    /**
     * Skip to the next track
     */
    fun skipNext()

    /**
     * Resume the player
     */
    fun resume()



    /**
     * Stop the player
     */
    fun stop()

    /**
     * Unload the player
     */
    fun unload()

    /**
     * This returns a plain Int, so callers never get null here, unlike getCurrentTrack().
     */
    fun getTrackIndex(): Int

    /**
     * Get the list of tracks
     * @return the list of tracks
     */
    fun getPlaylist(): List<MediaItem>?

    /**
     * Reset the player
     */
    fun reset()

    /**
     * Load a playlist
     * @param mediaItems the playlist to load
     */
    fun setPlaylist(mediaItems: List<MediaItem>)

    /**
     * Shuffle the playlist
     */
    fun shuffle()

    /**
     * Returns true if the player has tracks, false otherwise
     * @return true if the player has tracks, false otherwise
     */
    fun hasTracks():Boolean

    /**
     * Add tracks to the playlist
     * @param addMediaTrackList the tracks to add
     * @return true if the tracks are added, false otherwise
     */
    fun addTracks(addMediaTrackList: List<MediaItem>): Boolean

    /**
     * Replace the tracks of the playlist
     * @param mediaTrackList the new tracks
     * @return true if the tracks are replaced, false otherwise
     */
    fun replaceTracks(mediaTrackList: List<MediaItem>): Boolean

    /**
     * Append tracks to the playlist
     * @param addMediaTrackList the tracks to append
     * @return true if the tracks are appended, false otherwise
     */
    fun appendTracks(addMediaTrackList: List<MediaItem>): Boolean

    /**
     * Returns true if there is a next track, false otherwise
     * @return true if there is a next track, false otherwise
     */
    fun hasNext(): Boolean

    /**
     * Get the next track
     * @return the next track
     */
    fun getNextTrack(): MediaItem?

    /**
     * Get the current track
     * @return the current track
     */
    fun getCurrentTrack(): MediaItem?

    /**
     * Set the repeat mode
     * @param repeat the repeat mode
     */
    fun setRepeat(repeat: Boolean)

    /**
     * language is nullable, so implementations must accept null.
     */
    fun setAudioLanguage(language: String?)

    /**
     * Elements are nullable, so callers may pass null entries, and getQueue() returns the same
     * element type.
     */
    fun setQueue(queue: List<MediaItem?>)

    /**
     * Callers must expect null entries in the returned list.
     */
    fun getQueue(): List<MediaItem?>

    /**
     * This touches only the queue. The track list has its own clear(), reset() and unload().
     */
    fun clearQueue()

    /**
     * This takes no arguments, so it acts on whatever state was already set on the player.
     */
    fun prepare()

}
