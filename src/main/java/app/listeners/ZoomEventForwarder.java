/*
 * Sends each player event to ZoomController.c and each double to the extended inverse
 * TransferCurve evaluation, using one target whose type must suit the callback in use.
 */
package app.listeners;

import com.brightcove.player.controller.zooming.ZoomController;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public final class ZoomEventForwarder implements
        ItemStateResolver,
        EventListener {

    public final Object target;

    public ZoomEventForwarder(Object target) {
        this.target = target;
    }

    @Override
    public double resolve(double statement) {
        return TransferCurve.evaluateExtendedInverseCurve((TransferCurveParameters) target, statement);
    }

    @Override
    public void processEvent(Event data) {
        ZoomController.c((ZoomController) target, data);
    }

}
