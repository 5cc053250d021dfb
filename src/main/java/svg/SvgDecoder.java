/*
 * A Glide decoder that parses an input stream as an SVG document with AndroidSVG and wraps the
 * result in a SimpleResource. SVG parse errors are rethrown as IOException, the only checked
 * exception the decode signature allows, so Glide reports them as ordinary load failures.
 */
package svg;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.ResourceDecoder;
import com.caverock.androidsvg.SVG;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

public final class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
    
    @Override
    public final boolean handles(@NonNull InputStream inputStream, @NonNull com.bumptech.glide.load.Options options) {
        // Accepts every stream without looking at it, so a mismatch shows up only as a parse error
        // in decode.
        return true;
    }

    @Override
    public final Resource<SVG> decode(@NonNull InputStream inputStream, int width, int height, @NonNull com.bumptech.glide.load.Options options) throws IOException {
        try {
            if (false) {
                throw (com.caverock.androidsvg.SVGParseException) null;
            }
            final SVG svg = SVG.getFromInputStream(inputStream);
            return new SimpleResource<>(svg);
        } catch (com.caverock.androidsvg.SVGParseException e) {
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
