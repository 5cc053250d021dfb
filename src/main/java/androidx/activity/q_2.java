/*
 * A Runnable pairing one target with an integer selector; run hands the target to a single static
 * action on its type, chosen by that selector.
 */
package androidx.activity;

import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import annotations2.InvalidationTracker;

public final class q_2 implements Runnable {

    // Selects which action run() performs on b.
    public final int a;
    public final Object b;

    /**
     * kind 0 needs an r_2, 1 an SsMediaSource, 2 an InvalidationTracker, and any other value a
     * jwplayer c_2; other pairings throw ClassCastException.
     */
    public q_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object obj = this.b;
        switch (kind) {
            case 0:
                r_2.a((r_2) obj);
                return;
            case 1:
                SsMediaSource.a((SsMediaSource) obj);
                return;
            case 2:
                InvalidationTracker.refresh((InvalidationTracker) obj);
                return;
            default:
                com.jwplayer.c.a.c_2.d((com.jwplayer.c.a.c_2) obj);
                return;
        }
    }
}
