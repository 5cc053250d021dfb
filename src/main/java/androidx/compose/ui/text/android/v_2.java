/*
 * Sets the language region on a track change metrics event builder.
 */
package androidx.compose.ui.text.android;

import android.media.metrics.TrackChangeEvent;

public final class v_2 {
    public static void d(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }
}
