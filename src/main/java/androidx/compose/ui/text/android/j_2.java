/*
 * Creates a platform color filter that blends the given color using the given blend mode.
 */
package androidx.compose.ui.text.android;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class j_2 {
    public static BlendModeColorFilter a(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
