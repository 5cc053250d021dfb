/*
 * Sets whether a static layout builder takes line spacing from fallback fonts.
 */
package androidx.compose.ui.text.android;

import android.text.StaticLayout;

public final class m0_2 {
    public static void a(StaticLayout.Builder builder, boolean enabled) {
        builder.setUseLineSpacingFromFallbacks(enabled);
    }
}
