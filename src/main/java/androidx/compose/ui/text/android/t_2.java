/*
 * Setters for a track change metrics event builder: one records the video frame rate, the other
 * the audio sample rate.
 */
package androidx.compose.ui.text.android;

import android.media.metrics.TrackChangeEvent;

public final class t_2 {
    public static void c(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void d(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }
}
