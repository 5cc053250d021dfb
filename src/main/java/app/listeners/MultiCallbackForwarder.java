/*
 * Adapts one untyped target to six callback interfaces, casting target to whatever type each
 * method needs and delegating the call. The constructor fixes both fields, and kind matters only
 * to processEvent, where it chooses among four event handlers. Because every other method assumes
 * a single target type, an instance works only for the callback matching its target; any other
 * call throws ClassCastException.
 */
package app.listeners;

import androidx.activity.result.ActivityResultCallback;

import com.brightcove.player.ads.ExoAdPlayer;
import com.brightcove.player.captioning.tasks.LoadCaptionsTask;
import com.brightcove.player.controller.zooming.ZoomController;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.BrightcoveShowHideController;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.sydarix.qub.toolbox.music.player.MiniPlayerFragment;
import videoplayer.brightcove.BrightcoveEventRouter;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.internal.Util;

import org.xmlpull.v1.XmlPullParserException;

public final class MultiCallbackForwarder implements
        ItemStateResolver,
        EventListener,
        LoadCaptionsTask.ResponseStreamListener,
        SuccessContinuation,
        ActivityResultCallback,
        okhttp3.EventListener.Factory {

    /**
     * Chooses the processEvent destination only: 1, 3 and 4 select fixed handlers, and any other
     * value, including 0, 2 or a negative, falls through to the router.
     */
    public final int kind;
    public final Object target;

    public MultiCallbackForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result is cast to Boolean, so the callback must be registered for a contract that yields
     * one; a null result passes the cast unchanged.
     */
    @Override
    public void onActivityResult(Object data) {
        MiniPlayerFragment.onPermissionResult((MiniPlayerFragment) target, (Boolean) data);
    }

    /**
     * Builds the per-call okhttp listener by handing the stored listener and the call to Util.b.
     */
    @Override
    public okhttp3.EventListener create(Call data) {
        return Util.b((okhttp3.EventListener) target, data);
    }

    /**
     * Requires a TransferCurveParameters target; the double is passed through and the curve's
     * value returned.
     */
    @Override
    public double resolve(double statement) {
        return TransferCurve.evaluateInverseCurve((TransferCurveParameters) target, statement);
    }

    @Override
    public void onStreamReady(InputStream data) throws IOException, XmlPullParserException {
        LoadCaptionsTask.a((LoadCaptionsTask) this.target, data);
    }

    @Override
    public void processEvent(Event param) {
        // For example, new MultiCallbackForwarder(zoomController, 3) sends every event to
        // ZoomController.a, while kind 2 would cast the same target to BrightcoveEventRouter and
        // throw.
        switch (kind) {
            case 1:
                ExoAdPlayer.b((ExoAdPlayer) this.target, param);
                break;
            case 3:
                ZoomController.a((ZoomController) this.target, param);
                break;
            case 4:
                BrightcoveShowHideController.b((BrightcoveShowHideController) this.target, param);
                break;
            default:
                BrightcoveEventRouter.routeCallbackEvent((BrightcoveEventRouter) this.target, param);
        }
    }

    /**
     * Returns a task already completed with the stored fetch response, whatever value arrives, so
     * the chain continues without waiting.
     */
    @Override
    public Task then(Object data) {
        ConfigFetchHandler.FetchResponse target = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer settings = (ConfigContainer) data;
        int[] lookupTable = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return Tasks.forResult(target);
    }

}
