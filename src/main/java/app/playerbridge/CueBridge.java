/*
 * Gives page JavaScript two entry points that do no work on the calling thread: each posts a task
 * to handler, and getCues passes its string along. handler must be set before either call.
 */
package app.playerbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.emoji2.text.p_2;
import androidx.media3.ui.k0_2;

import java.util.HashSet;

public final class CueBridge {
    public HashSet cues;
    public HashSet pendingCues;
    public Handler handler;

    @JavascriptInterface
    public final void getCues(String value) {
        handler.post(
                new k0_2(2, this, value)
        );
    }

    @JavascriptInterface
    public final void handleBufferingState() {
        handler.post(
                new p_2(this, 2)
        );
    }
}
