/*
 * Converts a JW Player Caption into a Media3 sideloaded subtitle configuration. It picks a MIME
 * type from the caption's file name and tags the configuration with a "SIDELOADED" prefix followed
 * by the caption's JSON.
 */
package app.media;

import android.net.Uri;

import androidx.media3.common.c0_2;
import androidx.media3.common.k0_2;

import com.jwplayer.api.b.a.h_2;
import com.jwplayer.pub.api.media.captions.Caption;

public final class CaptionMapper {
    public static final h_2 serializer = new h_2();

    public static c0_2.j_2 toSideloadedSubtitle(Caption caption) {
        c0_2.j_2.a_2 video = new c0_2.j_2.a_2(Uri.parse(caption.getFile()));
        // The caption's full JSON follows the prefix, so this string carries all of the caption's
        // data.
        video.g = "SIDELOADED" + serializer.toJson(caption);
        video.b = k0_2.p(getSubtitleMimeType(caption.getFile()));
        video.d = caption.isDefault() ? 1 : 4;
        video.f = caption.getLabel();
        video.c = null;
        return new c0_2.j_2(video);
    }

    /**
     * Matches by substring rather than suffix, and .vtt is checked first, so "subs.vtt.txt" yields
     * text/vtt. A null, empty or unmatched name gives an empty string.
     */
    private static String getSubtitleMimeType(String filename) {
        String mimeType = "";

        if (filename != null && !filename.isEmpty()) {
            if (filename.contains(".vtt")) {
                mimeType = "text/vtt";
            } else if (filename.contains(".srt") || filename.contains(".txt")) {
                mimeType = "application/x-subrip";
            } else if (filename.contains(".xml") || filename.contains(".dfxp")) {
                mimeType = "application/ttml+xml";
            }
        }
        return mimeType;
    }
}
