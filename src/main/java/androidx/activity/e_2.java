/*
 * A Runnable that holds one target object and an integer selector; run casts the target to the
 * type that selector expects and invokes a single action on it.
 */
package androidx.activity;

import android.webkit.WebView;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class e_2 implements Runnable {

    // Selects which action run() performs on b.
    public final int a;
    public final Object b;

    /**
     * The object must match kind: 0 expects a k_2, 1 a DashMediaSource, any other value a WebView,
     * otherwise run throws ClassCastException.
     */
    public e_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object obj = this.b;
        switch (kind) {
            case 0:
                ((k_2) obj).invalidateMenu();
                return;
            case 1:
                DashMediaSource.b((DashMediaSource) obj);
                return;
            default:
                com.jwplayer.b.a.e_2.k((WebView) obj);
                return;
        }
    }
}
