/*
 * Thin wrappers that read a media format's encoder delay and set a render node's X rotation.
 */
package androidx.compose.ui.input.pointer;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class j_2 {
    /**
     * Returns 0 when the format has no encoder-delay key.
     */
    public static int b(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static void c(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }
}
