package app.player.support;

import android.text.TextUtils;

import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanionType;
import com.jwplayer.pub.api.media.ads.AdPosition;

import org.json.JSONObject;

/**
 * Helper for parsing JW ad-related configuration like position and client.
 */
public final class AdConfigParser {
	public static final AdClient defaultClient = AdClient.VAST;
	public static final AdPosition defaultPosition = AdPosition.UNKNOWN;
	public static final AdCompanionType defaultCompanionType = AdCompanionType.HTML;

	/**
	 * Parses the ad client from an ad schedule item.
	 * If missing, then the default ad client is used.
	 */
	public static AdClient parseClient(JSONObject adItem) {
		// Both a missing key and an empty value fall back to VAST.
		String parsedClient = adItem.optString("client");
		if (TextUtils.isEmpty(parsedClient)) {
			return defaultClient;
		}
		return AdClient.valueByName(parsedClient);
	}

	/**
	 * Parses the ad position from an ad schedule item, falling back to its offset.
	 */
	public static AdPosition parsePosition(JSONObject adItem) {
		// adposition takes precedence over offset. optString yields an empty string for a missing
		// key.
		String parsedPosition = adItem.optString("adposition");
		if (parsedPosition.isEmpty()) {
			parsedPosition = adItem.optString("offset");
		}
		if (parsedPosition.isEmpty() && !adItem.has("adposition")) {
			// Without an offset and without an explicit adposition entry, the ad is treated as a pre-roll.
			return AdPosition.PRE;
		}
		// Reached only when adposition is present but empty and no offset is given. This maps to
		// UNKNOWN rather than PRE.
		if (parsedPosition.isEmpty()) {
			return defaultPosition;
		}
		return AdPosition.fromString(parsedPosition);
	}
}
