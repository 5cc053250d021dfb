/*
 * Sends ad error tracking requests through a request queue that is created from the context and
 * kept in a static field. Later handlers reuse that queue instead of creating a new one. Each
 * handler also registers itself with the lifecycle dispatcher for ON_DESTROY.
 */
package ads.omid;

import android.content.Context;

import com.android.volley.r_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.d_2;

import http.RequestQueueFactory;

public final class LifecycleRequestHandler implements d_2 {

    public final r_2 requestQueue;

    public LifecycleRequestHandler(Context ctx, LifecycleEventDispatcher lifecycleEventDispatcher) {
        // The queue is created only on first construction; every later handler shares the same
        // stored instance.
        if (com.jwplayer.b.a.d_2.a == null) {
            com.jwplayer.b.a.d_2.a = RequestQueueFactory.newRequestQueue(ctx);
        }
        this.requestQueue = com.jwplayer.b.a.d_2.a;
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_DESTROY, this);
    }


    public final void sendErrorRequest(int errorCode, String errorUrlTemplate) {
        r_2 requestQueue = this.requestQueue;
        requestQueue.e.clear();
        // Replaces every [REASON] placeholder with the decimal code before enqueuing, e.g. code
        // 303 turns a template ending in reason=[REASON] into one ending in reason=303.
        requestQueue.a(com.jwplayer.b.a.d_2.a(errorUrlTemplate.replace("[REASON]", String.valueOf(errorCode))));
    }

    @Override
    public final void b_() {
        requestQueue.d();
    }

}
