package testing

import android.media.AudioFormat
import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * An AudioTrack that plays at the pace of the (test) clock. Robolectric's own reports every byte
 * written as played at once, so a player runs through a whole file as fast as it downloads; here
 * the play head moves only while the track plays, by the time that passed, up to what was written.
 * Use with `@Config(shadows = [RealTimeAudioTrack::class])`.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {

    @field:RealObject
    private lateinit var track: AudioTrack

    private var playedFrames = 0L
    private var lastTime = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (lastTime >= 0 && track.playState == AudioTrack.PLAYSTATE_PLAYING) {
            playedFrames += (now - lastTime) * track.sampleRate / 1000
        }
        lastTime = now
        playedFrames = minOf(playedFrames, writtenFrames())
        return playedFrames.toInt()
    }

    private fun writtenFrames(): Long {
        val received = RECEIVED.getInt(this).toLong()
        val bytesPerSample = when (track.audioFormat) {
            AudioFormat.ENCODING_PCM_8BIT -> 1
            AudioFormat.ENCODING_PCM_FLOAT -> 4
            else -> 2
        }
        return received / (bytesPerSample * track.channelCount.coerceAtLeast(1))
    }

    /** Records the gain that the player sets, the last one in [volume]. */
    @Implementation
    protected fun setVolume(gain: Float): Int {
        volume = gain
        return AudioTrack.SUCCESS
    }

    companion object {
        /** The gain that a player last set on a track. */
        var volume = 1f
        private val RECEIVED = ShadowAudioTrack::class.java.getDeclaredField("numBytesReceived").apply { isAccessible = true }
    }
}
