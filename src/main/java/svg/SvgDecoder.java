package svg;

import com.bumptech.glide.load.engine.v_2;
import com.bumptech.glide.load.i_2;
import com.caverock.androidsvg.SVG;

import androidx.annotation.NonNull;

import resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

public final class SvgDecoder implements i_2<InputStream, SVG> {
    
    /**
     * Accepts every stream without reading it; a stream that does not parse fails later in b.
     */
    @Override
    public final boolean a(@NonNull InputStream inputStream, @NonNull com.bumptech.glide.load.h_2 options) {
        return true;
    }

    @Override
    public final v_2 b(@NonNull InputStream inputStream, int width, int height, @NonNull com.bumptech.glide.load.h_2 options) throws IOException {
        try {
            if (false) {
                throw (com.caverock.androidsvg.g_2) null;
            }
            final SVG svg = SVG.d(inputStream);
            return new SimpleResource<>(svg);
        } catch (com.caverock.androidsvg.g_2 e) {
            // Parse failures become IOException, the only checked exception b declares.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
