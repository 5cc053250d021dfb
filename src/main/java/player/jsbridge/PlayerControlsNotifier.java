/*
 * Tells the JavaScript player whether its controls are enabled by triggering a controls event with
 * a {"controls": true|false} payload through the host's bridge.
 */
package player.jsbridge;

import com.longtailvideo.jwplayer.f.g_2;
import com.longtailvideo.jwplayer.j.a.c_2;

import player.PlayerHost;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerControlsNotifier {

    public final g_2 bridge;

    public PlayerControlsNotifier(PlayerHost host) {
        this.bridge = host;
    }

    public final void sendControls(boolean enabled) {
        JSONObject json = new JSONObject();
        try {
            json.put("controls", enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, false produces playerInstance.trigger('controls', {"controls":false});.
        bridge.a(String.format("playerInstance.%s", String.format("trigger('%s', %s);", "controls", json.toString())), true, true, new c_2[0]);
    }
}
