// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.license;

import android.content.Context;

/**
 * Keeps the licence key that the player needs. The stand-in cannot verify a key, so it grants
 * nothing: a player set up without a stored key reports a setup error and does not play.
 */
public class LicenseUtil {
    private static final String PREFS = "jwplayer_license";
    private static final String KEY = "license_key";

    public void setLicenseKey(Context context, String licenseKey) {
        if (context == null) {
            return;
        }
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY, licenseKey).apply();
    }

    public String getLicenseKey(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY, null);
    }

    /** True only when a non-blank key has been stored. */
    public boolean hasLicenseKey(Context context) {
        String key = getLicenseKey(context);
        return key != null && !key.trim().isEmpty();
    }
}
