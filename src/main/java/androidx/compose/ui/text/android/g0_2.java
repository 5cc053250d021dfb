/*
 * Calls setUseCompositingLayer on a render node with forcing turned off and the given paint.
 */
package androidx.compose.ui.text.android;

import android.graphics.Paint;
import android.graphics.RenderNode;

public final class g0_2 {
    public static void c(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }
}
