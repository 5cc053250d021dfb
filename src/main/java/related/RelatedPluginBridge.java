/*
 * Runs player JavaScript through the host: onFailure builds a related-plugin trigger from an event
 * name and JSON payload, onComplete fires relatedReady.
 */
package related;

import androidx.compose.foundation.layout.j0_2;

import app.playback2.CallbackListener;

import com.longtailvideo.jwplayer.core.JavascriptHandler;
import com.longtailvideo.jwplayer.js.callbacks.JsCallback;

import host.PlayerHost;

public final class RelatedPluginBridge implements CallbackListener {

    public final JavascriptHandler playerApi;

    public RelatedPluginBridge(PlayerHost host) {
        this.playerApi = host;
    }

    /**
     * The payload is inserted unquoted, so it must already be valid JavaScript, such as the JSON
     * text the controller builds.
     */
    @Override
    public final void onFailure(String str, String str2) {
        String str3 = j0_2.c("playerInstance.plugins.related.trigger('", str, "',", str2, ");");
        JsCallback[] notificationVector = new JsCallback[0];
        this.playerApi.runJavascript(str3, true, true, notificationVector);
    }

    @Override
    public final void onComplete() {
        JsCallback[] notificationVector = new JsCallback[0];
        this.playerApi.runJavascript("playerInstance.trigger('relatedReady', {});", true, true, notificationVector);
    }
}
