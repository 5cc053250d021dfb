/*
 * Hands out the looper of one background HandlerThread kept in a static holder, creating and
 * starting it on first use and replacing it once it has died.
 */
package playlist;

import android.os.HandlerThread;
import android.os.Looper;

public final class PlaylistLooper {
    public static final HandlerThreadHolder holder = new HandlerThreadHolder();

    /* Start a new thread or return the existing thread looper */
    public static Looper obtainLooper() {
        HandlerThreadHolder holder = PlaylistLooper.holder;

        if (holder.thread == null) {
            holder.thread = new HandlerThread("JWPlayerHandlerThread");
            holder.thread.start();
        } else if (!holder.thread.isAlive()) {
            holder.thread.quitSafely();
            holder.thread = new HandlerThread("JWPlayerHandlerThread");
            holder.thread.start();
        }

        // For a started HandlerThread, getLooper waits until the thread has prepared its looper,
        // so the result is not null here.
        return holder.thread.getLooper();
    }

    public static final class HandlerThreadHolder implements LooperState {
        public HandlerThread thread = null;
    }

    public interface LooperState {
    }
}
