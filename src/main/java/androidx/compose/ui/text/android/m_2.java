/*
 * Reads any named integer from a media format, returning 0 when it is missing.
 */
package androidx.compose.ui.text.android;

import android.media.MediaFormat;

public final class m_2 {
    public static int a(MediaFormat mediaFormat, String str) {
        return mediaFormat.getInteger(str, 0);
    }
}
