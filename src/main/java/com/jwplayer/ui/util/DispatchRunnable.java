/*
 * Packs one deferred call into a Runnable so it can be posted to a view: kind 0 shows an image by
 * path through PicassoImageLoader.showImage, and every other kind passes an ad time event to an
 * AdTimeHandler.
 */
package com.jwplayer.ui.util;

import android.widget.ImageView;

import ads.omid.AdTimeHandler;

import com.jwplayer.pub.api.events.AdTimeEvent;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Image path for kind 0, or the AdTimeHandler for any other kind; the casts in run throw
     * ClassCastException if the values do not match the kind.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // kind 0 loads an image, any other kind forwards an ad time event
        switch (kind) {
            case 0:
                PicassoImageLoader.showImage((String) first, (ImageView) second);
                return;
            default:
                ((AdTimeHandler) first).onAdTime((AdTimeEvent) second);
                return;
        }
    }
}
