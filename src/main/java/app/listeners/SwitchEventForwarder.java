/*
 * Forwards player events to one of four handlers chosen by kind, and resolves doubles through
 * TransferCurve using a parameters target. Both fields are fixed at construction, and the target
 * must match the type that kind selects, or the cast fails when an event arrives.
 */
package app.listeners;

import com.brightcove.player.ads.ExoAdPlayer;
import com.brightcove.player.concurrency.ConcurrencyClient;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.BrightcoveShowHideController;
import videoplayer.brightcove.BrightcoveEventRouter;

public final class SwitchEventForwarder implements
        ItemStateResolver,
        EventListener {

    /**
     * Values 1, 2 and 3 pick specific handlers; anything else goes to the router's switch-event
     * method.
     */
    public final int kind;
    public final Object target;

    public SwitchEventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public double resolve(double statement) {
        return TransferCurve.evaluateExtendedCurve((TransferCurveParameters) this.target, statement);
    }

    @Override
    public void processEvent(Event data) {
        // For example, kind 2 requires a ConcurrencyClient target and passes each event to
        // ConcurrencyClient.a.
        switch (this.kind) {
            case 1:
                ExoAdPlayer.c((ExoAdPlayer) this.target, data);
                break;
            case 2:
                ConcurrencyClient.a((ConcurrencyClient) this.target, data);
                break;
            case 3:
                BrightcoveShowHideController.d((BrightcoveShowHideController) this.target, data);
                break;
            default:
                BrightcoveEventRouter.routeSwitchEvent((BrightcoveEventRouter) this.target, data);
        }
    }

}
