/*
 * Renderers factory used for streaming playback. It builds the standard Media3 video renderers and
 * then appends the caller's TextRenderer, so cues reach the controller's output.
 * PlaybackController sets extension renderers on for it.
 */
package app.playback2;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;

public final class RendererFactoryWithExtensions extends DefaultRenderersFactory {

    private final TextRenderer textRenderer;

    public RendererFactoryWithExtensions(Context context, TextRenderer textRenderer) {
        super(context);
        this.textRenderer = textRenderer;
    }

    @Override
    public final void buildVideoRenderers(
            Context context, @ExtensionRendererMode int extensionRendererMode,
            MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback,
            Handler eventHandler, VideoRendererEventListener eventListener,
            long allowedVideoJoiningTimeMs, ArrayList<Renderer> out) {

        super.buildVideoRenderers(context,
                extensionRendererMode,
                mediaCodecSelector,
                enableDecoderFallback,
                eventHandler,
                eventListener,
                allowedVideoJoiningTimeMs,
                out);

        // Appended after the video renderers, so it comes before the audio and text renderers the
        // base factory adds next. The same instance is added on every call.
        out.add(textRenderer);
    }
}
