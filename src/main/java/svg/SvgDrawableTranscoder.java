package svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.v_2;
import com.caverock.androidsvg.SVG;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resource.SimpleResource;
import transcode.ResourceTranscoder;

/**
 * Each call wraps the SVG in a new PictureDrawable. Width, height and options are not used here.
 */
public final class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Nullable
    @Override
    public final v_2<PictureDrawable> transcode(@NonNull v_2<SVG> resource, @NonNull com.bumptech.glide.load.h_2 options) {
        // Throws NullPointerException if get() or e() returns null.
        final Picture picture = resource.get().e();
        final PictureDrawable drawable = new PictureDrawable(picture);
        
        return new SimpleResource<>(drawable);
    }
}
