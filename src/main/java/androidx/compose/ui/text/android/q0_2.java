/*
 * Applies a line break configuration to a static layout builder through the platform setter.
 */
package androidx.compose.ui.text.android;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class q0_2 {
    public static void b(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
