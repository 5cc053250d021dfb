/*
 * Takes license details from the web player through a JavaScript interface and applies them to the
 * player host. The constructor posts a WebViewTask for the web view to the handler.
 * storeKeyInformation maps the edition string to an enum value and logs problems with the edition
 * or expiry, but never rejects the license. It then stores the license on the host and runs any
 * pending playlist load once. storeWebplayerVersion ignores its argument.
 */
package app.playerbridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.j.a.a_2;
import com.longtailvideo.jwplayer.j.a.c_2;
import com.netcosports.andjdm.R;

import editions.EditionRegistry;

import license.LicenseInfo;

import player.PlayerHost;

import tasks.WebViewTask;

import java.util.Arrays;
import java.util.Locale;

public final class LicenseBridge {
    public final Context context;
    public final PlayerHost state;

    public LicenseBridge(Context context, WebView webView, Handler handler, PlayerHost state) {
        this.context = context;
        this.state = state;

        handler.post(
                new WebViewTask(this, webView, 1)
        );
    }

    @JavascriptInterface
    public final void storeKeyInformation(String edition, String licenseURL, long expireDate) {
        a_2 validEdition;
        // Locale.US keeps upper-casing independent of the device locale. "ADS" maps to LEGACY_ADS;
        // any other string must match an enum constant exactly, or valueOf throws
        // IllegalArgumentException.
        if ("ADS".equals(edition.toUpperCase(Locale.US))) {
            validEdition = a_2.LEGACY_ADS;
        } else {
            validEdition = a_2.valueOf(edition.toUpperCase(Locale.US));
        }

        final LicenseInfo license = new LicenseInfo(validEdition);

        // A linear search of the editions allowed for setup; a missing edition is only logged.
        var setupEditions = EditionRegistry.editionsByFeature.get(c_2.SETUP);
        boolean isValid = false;
        for (a_2 setupEdition : setupEditions) {
            if (setupEdition == validEdition) {
                isValid = true;
                break;
            }
        }
        if (!isValid) {
            Log.e(
                    "LICENSE ERROR",
                    context.getString(R.string.license_edition_not_valid_for_player, validEdition)
            );
        }

        // Only a positive expireDate is checked. With INVALID it is logged as expired; with any
        // edition except TRIAL or DEVELOPER, the mere presence of an expiry is logged.
        if (validEdition == a_2.INVALID && expireDate > 0L) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_has_expired));
        } else if (validEdition != a_2.TRIAL
                && validEdition != a_2.DEVELOPER
                && expireDate > 0L) {
            Log.e("LICENSE ERROR", context.getString(R.string.license_contains_expiration));
        }

        state.license = license;
        // This local shadows the field, so below this line state means the playlist controller.
        var state = this.state.playlistController;

        // Run a load that is still pending
        {
            var pendingLoad = state.pendingLoad;
            if (pendingLoad != null) {
                state.loader.load(pendingLoad.items, pendingLoad.options, false, pendingLoad.features);
                // Clearing pendingLoad after the call makes it run once; if load throws, it stays
                // set.
                state.pendingLoad = null;
            }
        }

        if (Arrays.asList("FREE", "PLATINUM", "PREMIUM").contains(validEdition.name())) {
            Log.e(
                    "Important",
                    context.getResources().getString(R.string.eos_console_message)
            );
        }
        context.getResources().getString(R.string.amazon_sdk_notice);
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(String version) {
    }
}
