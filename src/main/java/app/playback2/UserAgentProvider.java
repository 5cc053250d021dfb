/*
 * Builds a user agent string from the app's version name, the Android release, the device model
 * and the base OS build. If the package lookup fails, the version appears as "?".
 */
package app.playback2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class UserAgentProvider {

    public static String buildUserAgent(Context context) {
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String releaseVersion = Build.VERSION.RELEASE;
        String baseOs = Build.VERSION.BASE_OS;
        return "Example Media SDK for Android/" + versionName + " (Linux; Android " + releaseVersion + "; " + Build.MODEL + " Build/" + baseOs + ") ExoPlayerLib/1.4.1";
    }
}
