/*
 * Forwards ad lifecycle events to the JavaScript player. Each method builds a
 * playerInstance.trigger(...) script and hands it to the host's bridge. Each script pairs a quoted
 * event name with the caller's JSON, which is inserted unchanged, so that JSON must already be a
 * valid JavaScript expression. Every call passes the same two true flags and an empty c_2 array.
 */
package player.jsbridge;

import com.longtailvideo.jwplayer.f.g_2;
import com.longtailvideo.jwplayer.j.a.c_2;

import adevents.AdEventSender;
import player.PlayerHost;

public final class AdEventBridge implements AdEventSender {

    public final g_2 bridge;

    public AdEventBridge(PlayerHost host) {
        // The host itself is stored as the bridge, which compiles only because PlayerHost is a
        // g_2.
        this.bridge = host;
    }

    @Override
    public final void sendAdBreakEnd(String json) {
        // The inner format fills in the name and payload and the outer one adds the prefix; e.g.
        // json {"x":1} gives playerInstance.trigger('adBreakEnd', {"x":1}); with the quotes
        // already part of the name argument.
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adBreakEnd'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdBreakStart(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adBreakStart'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdClick(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adClick'", json)), true, true, new c_2[0]);

    }

    @Override
    public final void sendAdCompanions(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adCompanions'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdComplete(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adComplete'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdError(String json) {
        // A null json is formatted as the text null, so the script passes null as the payload.
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adError'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdImpression(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adImpression'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdPlay(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adPlay'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdRequest(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adRequest'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdSkipped(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adSkipped'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdTime(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adTime'", json)), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdViewableImpression(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adViewableImpression'", json)), true, true, new c_2[0]);
    }

    public final void sendClose() {
        // Unlike the ad events, the quotes come from the format string rather than the argument,
        // and the payload is always {}, giving playerInstance.trigger('close', {});.
        bridge.a(String.format("playerInstance.%s", String.format("trigger('%s', %s);", "close", "{}")), true, true, new c_2[0]);
    }

    @Override
    public final void sendAdPause(String json) {
        bridge.a(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adPause'", json)), true, true, new c_2[0]);
    }
}
