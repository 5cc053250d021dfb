/*
 * Returns a new, unconfigured builder for a platform line break configuration.
 */
package androidx.compose.ui.text.android;

import android.graphics.text.LineBreakConfig;

public final class s0_2 {
    public static LineBreakConfig.Builder a() {
        return new LineBreakConfig.Builder();
    }
}
