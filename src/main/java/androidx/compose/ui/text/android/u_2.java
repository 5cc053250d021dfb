/*
 * Track change event builder helpers: one sets the track state to the value 0, the other records
 * the language.
 */
package androidx.compose.ui.text.android;

import android.media.metrics.TrackChangeEvent;

public final class u_2 {
    public static void b(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void c(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }
}
