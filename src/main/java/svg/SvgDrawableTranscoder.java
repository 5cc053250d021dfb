package svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Turns a decoded SVG into a PictureDrawable by recording it once into an Android Picture, which
 * the drawable replays each time it is drawn.
 */
public final class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Nullable
    @Override
    public final Resource<PictureDrawable> transcode(@NonNull Resource<SVG> resource, @NonNull com.bumptech.glide.load.Options options) {
        // The no-argument renderToPicture uses the document's own size; options are not read here.
        final Picture picture = resource.get().renderToPicture();
        final PictureDrawable drawable = new PictureDrawable(picture);
        
        return new SimpleResource<>(drawable);
    }
}
