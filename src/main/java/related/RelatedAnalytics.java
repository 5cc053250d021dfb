/*
 * Holds the callback that receives related-feed events and adds the fields shared by each event
 * payload.
 */
package related;

import app.playback2.CallbackListener;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedAnalytics {

    public final CallbackListener bridge;

    public RelatedAnalytics(RelatedPluginBridge pluginBridge) {
        this.bridge = pluginBridge;
    }

    /**
     * Mutates contentJson in place, adding relatedFile only when str is non-null and always
     * setting onclick to "play"; a put failure is logged and the partly filled object is still
     * returned.
     */
    public static String buildPayload(@Nullable String str, JSONObject contentJson) {
        try {
            if (str != null) {
                contentJson.put("relatedFile", str);
            }
            contentJson.put("onclick", "play");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentJson.toString();
    }
}
