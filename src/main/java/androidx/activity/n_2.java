/*
 * A Runnable that holds one target and an integer selector; run passes the target to one of four
 * actions chosen by that selector.
 */
package androidx.activity;

import annotations2.ScheduledTask;

import app.player5.NativeControlsView;

public final class n_2 implements Runnable {

    // Selects which action run() performs on b.
    public final int a;
    public final Object b;

    /**
     * kind 0 expects an o_2, 1 an emoji2 b_2, 2 a ScheduledTask, and any other value a
     * NativeControlsView; a mismatch throws ClassCastException on run.
     */
    public n_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object obj = this.b;
        switch (kind) {
            case 0:
                o_2.a((o_2) obj);
                return;
            case 1:
                ((androidx.emoji2.text.o_2.b_2) obj).c();
                return;
            case 2:
                ScheduledTask.execute((ScheduledTask) obj);
                return;
            default:
                NativeControlsView.hideControlsIfPlaying((NativeControlsView) obj);
                return;
        }
    }
}
