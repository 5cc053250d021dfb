/*
 * A Runnable whose integer selector picks one of three jobs: running a pending callback once,
 * rebalancing media controls between two rows to fit the width, or logging a slow intent and
 * completing its task.
 */
package androidx.activity;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.c0_2;

import com.google.firebase.messaging.n0_2;

import java.util.ArrayList;

public final class l_2 implements Runnable {

    // Selects which action run() performs on b.
    public final int a;
    public final Object b;

    public l_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object obj = this.b;
        switch (kind) {
            case 0:
                // Runs the stored runnable and then clears it, so a later run does nothing for
                // this object.
                k_2.j_2 pending = (k_2.j_2) obj;
                Runnable runnable = pending.b;
                if (runnable != null) {
                    runnable.run();
                    pending.b = null;
                }
                break;
            case 1:
                c0_2 controlsLayout = (c0_2) obj;
                if (controlsLayout.f == null || controlsLayout.g == null) {
                    return;
                }
                // Gather all views into the first row, then move leading views into the second
                // row until the rest fits the available width.
                View view = controlsLayout.a;
                int availableWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                // Each pass moves the second-to-last child of g to the front of f, which keeps
                // their order; the last child of g always stays.
                while (controlsLayout.g.getChildCount() > 1) {
                    ViewGroup viewGroup = controlsLayout.g;
                    View childAt = viewGroup.getChildAt(viewGroup.getChildCount() - 2);
                    controlsLayout.g.removeViewAt(viewGroup.getChildCount() - 2);
                    controlsLayout.f.addView(childAt, 0);
                }
                View overflowView = controlsLayout.k;
                if (overflowView != null) {
                    // Visibility 8 hides the overflow view so the first fit check leaves it out.
                    overflowView.setVisibility(8);
                }
                // The total is i's width plus every child of f except its last.
                int totalWidth = c0_2.d(controlsLayout.i);
                int childCount = controlsLayout.f.getChildCount() - 1;
                for (int index = 0; index < childCount; index++) {
                    totalWidth += c0_2.d(controlsLayout.f.getChildAt(index));
                }
                // For example, with available width 300, a total of 360 after adding the overflow
                // view, and front children 40 and 50 wide: 360-40=320 still exceeds 300,
                // 320-50=270 fits, so two children move.
                if (totalWidth > availableWidth) {
                    if (overflowView != null) {
                        overflowView.setVisibility(0);
                        totalWidth += c0_2.d(overflowView);
                    }
                    ArrayList arrayList = new ArrayList();
                    for (int index = 0; index < childCount; index++) {
                        View child = controlsLayout.f.getChildAt(index);
                        totalWidth -= c0_2.d(child);
                        arrayList.add(child);
                        if (totalWidth <= availableWidth) {
                            break;
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        controlsLayout.f.removeViews(0, arrayList.size());
                        for (int index = 0; index < arrayList.size(); index++) {
                            // Each moved view goes just before g's last child, so they keep their
                            // order.
                            controlsLayout.g.addView((View) arrayList.get(index), controlsLayout.g.getChildCount() - 1);
                        }
                    }
                } else if (controlsLayout.h != null && controlsLayout.h.getVisibility() == 0) {
                    ValueAnimator valueAnimator = controlsLayout.r;
                    if (!valueAnimator.isStarted()) {
                        controlsLayout.q.cancel();
                        valueAnimator.start();
                    }
                }
                break;
            default:
                n0_2.a_2 request = (n0_2.a_2) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " Releasing WakeLock.");
                // trySetResult does nothing if the task has already completed.
                request.b.trySetResult(null);
                break;
        }
    }
}
