/*
 * Persists player session data, with the queue in ListStore and the index, position and duration
 * as preference values, and rebuilds a PlayerState snapshot from them. Only items whose
 * canBePersisted returns true are written or read back.
 */
package app.content2

import app.player2.PlayerSession
import app.prefs.PreferenceStore
import app.store.ListStore
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.player.PlayerState

class PlayerStateStore(
    propertiesService: PreferenceStore,
    appStateService: ListStore
) : PlayerSession {


    private val properties = propertiesService
    private val appState = appStateService

    /**
     * Zeroes progress only; stop also resets the queue and index, then calls this.
     */
    override fun start() {
        properties.setLong(STATE_TRACK_PROGRESS_POSITION, 0)
        properties.setLong(STATE_TRACK_PROGRESS_DURATION, 0)
    }

    override fun stop() {
        properties.putString2(STATE_QUEUE, "[]")
        properties.setInt(STATE_QUEUE_CURRENT_INDEX, 0)
        start()
    }


    override fun setRange(position: Long, duration: Long) {
        properties.setLong(STATE_TRACK_PROGRESS_POSITION, position)
        properties.setLong(STATE_TRACK_PROGRESS_DURATION, duration)
    }


    override fun setQueue(tracks: List<MediaItem>) {
        appState.save(
            STATE_QUEUE,
            tracks.filter { it.canBePersisted() })
    }

    /**
     * A missing stored value becomes 0.
     */
    override fun getPosition(): Long {
        return properties.getLong(STATE_TRACK_PROGRESS_POSITION, 0L) ?: 0L
    }

    /**
     * Items are filtered again on load, so any stored item that fails canBePersisted is dropped.
     */
    override fun getState(): PlayerState =
        run {
            return PlayerState(
                appState.load<MediaItem>(STATE_QUEUE)
                    .filter { it.canBePersisted() },
                properties.getInt(STATE_QUEUE_CURRENT_INDEX, 0) ?: 0,
                properties.getLong(STATE_TRACK_PROGRESS_DURATION, 0L) ?: 0L,
                getPosition()
            )
        }

    /**
     * The value is stored under the current-index key and read back by getState as the queue
     * index.
     */
    override fun setRepeatMode(index: Int) {
        properties.setInt(
            STATE_QUEUE_CURRENT_INDEX,
            index
        )
    }

    companion object {
        private const val STATE_QUEUE = "STATE_QUEUE"
        private const val STATE_QUEUE_CURRENT_INDEX = "STATE_QUEUE_CURRENT_INDEX"
        private const val STATE_TRACK_PROGRESS_POSITION = "STATE_TRACK_PROGRESS_POSITION"
        private const val STATE_TRACK_PROGRESS_DURATION = "STATE_TRACK_PROGRESS_DURATION"
    }

}
