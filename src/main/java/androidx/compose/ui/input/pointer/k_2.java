/*
 * Wrappers that read a media format's encoder padding and save styled attribute data on a
 * ViewPager2.
 */
package androidx.compose.ui.input.pointer;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaFormat;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class k_2 {
    /**
     * Returns 0 when encoder-padding is absent.
     */
    public static int b(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static void e(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        // Passes 0 for both the default style attribute and the default style resource.
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, 0);
    }
}
