// Stand-in for the Triton Digital player SDK's initializer, written for this build (the SDK is not
// served).
package sdk;

import android.content.Context;

/** Keeps the application context the SDK's players were first created with. */
public final class SdkInitializer {
    private static Context applicationContext;

    private SdkInitializer() {
    }

    public static synchronized void initialize(final Context context) {
        if (applicationContext == null && context != null) {
            applicationContext = context.getApplicationContext();
        }
    }
}
