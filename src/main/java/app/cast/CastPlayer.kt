/*
 * Exposes the Media3 cast player and the Cast CastContext, both of which may be null; CastService
 * collects observeCastContext to attach its cast state listener whenever a context arrives.
 */
package app.cast

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.flow.Flow

@UnstableApi
interface CastPlayer {
    fun selectTrack(mediaTrack: app.cast.media.MediaItem, position: Long)
    val castPlayer: androidx.media3.cast.CastPlayer?
    fun observeCastContext(): Flow<CastContext>
    fun getCastContext(): CastContext?
    fun addPlayerListener(playerEventListener: Player.Listener)
    fun removePlayerListener(playerEventListener: Player.Listener)
}
