/*
 * Adapts one untyped target object to four callback interfaces; each method casts target to the
 * type it needs and hands the call on. A given instance can satisfy only the cast matching the
 * object it was built with, so it must be registered just for that callback; invoking any other
 * throws ClassCastException.
 */
package app.listeners;

import com.android.volley.Response;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.r0_2;
import com.jwplayer.thumbnails.c_2;
import videoplayer.brightcove.BrightcoveVideoPlayerFragment;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class EventCallbackForwarder implements
        ItemStateResolver,
        Continuation,
        Response.Listener,
        EventListener {

    public final Object target;

    public EventCallbackForwarder(Object target) {
        this.target = target;
    }

    @Override
    public void onResponse(Object data) {
        ((c_2) target).a((String) data);
    }

    @Override
    public double resolve(double statement) {
        return TransferCurve.applyForward((TransferCurve) target, statement);
    }

    @Override
    public void processEvent(Event param) {
        BrightcoveVideoPlayerFragment.forwardHideBindingEvent((BrightcoveVideoPlayerFragment) target, param);
    }

    /**
     * Copies a finished task's outcome into the completion source: its result on success,
     * otherwise its exception. Because trySet is used, a source that is already complete stays
     * unchanged.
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
            // If the task failed without an exception, this throws NullPointerException and the
            // source is left uncompleted.
            Objects.requireNonNull(exception);
            target.trySetException(exception);
        }
        // The continuation's own value is always null; the real outcome travels through the
        // completion source.
        return null;
    }

}
