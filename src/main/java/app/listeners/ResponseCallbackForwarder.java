/*
 * Adapts one untyped target to four callbacks: Volley errors, a double resolution, player events
 * and task continuations. Each method casts target to its own type and delegates, so an instance
 * suits only the callback matching the object it wraps.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brightcove.player.ads.ExoAdPlayer;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.r0_2;
import com.jwplayer.thumbnails.c_2;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ResponseCallbackForwarder implements
        ItemStateResolver,
        EventListener,
        Continuation,
        Response.ErrorListener {

    public final Object target;

    public ResponseCallbackForwarder(Object target) {
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((c_2) target).a(error);
    }

    @Override
    public double resolve(double data) {
        return TransferCurve.applyInverse((TransferCurve) target, data);
    }

    @Override
    public void processEvent(Event param) {
        ExoAdPlayer.g((ExoAdPlayer) target, param);
    }

    /**
     * Copies the task's outcome into the completion source, the result on success and the
     * exception otherwise; trySet leaves an already completed source untouched.
     */
    @Override
    public Object then(Task task) {
        TaskCompletionSource target = (TaskCompletionSource) this.target;
        ExecutorService executor = r0_2.a;
        if (task.isSuccessful()) {
            Object result = task.getResult();
            target.trySetResult((Object) result);
        } else {
            Exception exception = task.getException();
            // A failed task that reports no exception triggers NullPointerException here, and the
            // source is never completed.
            Objects.requireNonNull(exception);
            target.trySetException(exception);
        }
        // Always returns null; callers must read the outcome from the completion source instead.
        return null;
    }

}
