/*
 * Forwards three kinds of callback to one untyped target: a double resolution, a caption input
 * stream and player events. kind, set once in the constructor, selects the event handler; the
 * other two methods ignore it. Each method casts target, so an instance built around, say, a
 * LoadCaptionsTask serves only onStreamReady.
 */
package app.listeners;

import com.brightcove.player.ads.ExoAdPlayer;
import com.brightcove.player.captioning.tasks.LoadCaptionsTask;
import com.brightcove.player.controller.zooming.ZoomController;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import videoplayer.brightcove.BrightcoveEventRouter;

import java.io.IOException;
import java.io.InputStream;

public final class MultiEventForwarder implements
        ItemStateResolver,
        EventListener,
        LoadCaptionsTask.ResponseStreamListener {

    /**
     * Only 1 and 3 pick specific handlers; every other value routes events to
     * BrightcoveEventRouter.routeEvent.
     */
    public final int kind;
    public final Object target;

    public MultiEventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public double resolve(double data) {
        return TransferCurve.evaluateCurve((TransferCurveParameters) this.target, data);
    }

    @Override
    public void onStreamReady(InputStream data) throws IOException {
        LoadCaptionsTask.b((LoadCaptionsTask) this.target, data);
    }

    @Override
    public void processEvent(Event data) {
        // For example, kind 3 with a ZoomController target reaches ZoomController.e, but kind 3
        // with an ExoAdPlayer target throws ClassCastException.
        switch (this.kind) {
            case 1:
                ExoAdPlayer.f((ExoAdPlayer) this.target, data);
                break;
            case 3:
                ZoomController.e((ZoomController) this.target, data);
                break;
            default:
                BrightcoveEventRouter.routeEvent((BrightcoveEventRouter) this.target, data);
        }
    }

}
