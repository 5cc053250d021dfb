/*
 * Reads the exo-pcm-encoding integer from a media format, or -1 when it is absent.
 */
package androidx.compose.ui.text.android;

import android.media.MediaFormat;

public final class i_2 {
    public static int a(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }
}
