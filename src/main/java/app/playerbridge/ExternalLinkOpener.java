/*
 * Opens a player link by parsing the URI string into an Intent and starting it from context. Parse
 * failures and a missing handling activity are logged and swallowed, not thrown.
 */
package app.playerbridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;

import java.net.URISyntaxException;

public final class ExternalLinkOpener implements ExternalLinkHandler {
    public Context context;

    @Override
    public final void openWindow(String uri) {
        try {
            var intent = Intent.parseUri(uri, 0);
            // The browsable category plus null component and selector mean only activities that
            // accept browsable links can match, so the URI cannot target a specific component by
            // name.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("JWPlayerSDK", "No activity to open URI: " + e.getMessage());
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
