/*
 * Switches a WebView to software layer rendering when certain ads finish. The constructor
 * registers the same instance for the ad-break-end and ad-skipped events on the ad event source,
 * and for the ready event on the player event source. A VAST ad break ending, or a skipped
 * creative whose type is JavaScript or VPAID JS, triggers the switch. Other clients and creative
 * types leave the layer type unchanged, and ready events cause no action.
 */
package app.player.support;

import android.view.View;
import android.webkit.WebView;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;

import handlers.AdEventHandler;
import handlers.EventsConfig;

import player.events.AdEventSource;
import player.events.EventSource;

public final class AdEventListener implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdSkippedListener, VideoPlayerEvents.OnReadyListener {

	public final WebView webView;
	public com.jwplayer.b.e_2 bridge;
	public AdEventHandler adEventHandler;

	public AdEventListener(WebView webView,
			EventsConfig eventsConfig,
			com.jwplayer.b.f_2 playbackRateBridgeFactory,
			AdEventSource events,
			EventSource playerEvents) {
		this.webView = webView;

		events.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, this);
		events.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_SKIPPED, this);
		playerEvents.addListener(com.longtailvideo.jwplayer.f.a.b.g_2.READY, this);
	}

	@Override
	public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
		if (adBreakEndEvent.getClient() == AdClient.VAST) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	@Override
	public void onAdSkipped(AdSkippedEvent adSkippedEvent) {
		String type = adSkippedEvent.getCreativeType();
		if ("application/javascript".equals(type) || "vpaid-js".equals(type)) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	@Override
	public void onReady(ReadyEvent readyEvent) { }
}
