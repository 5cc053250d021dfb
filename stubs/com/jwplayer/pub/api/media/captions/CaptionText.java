// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.captions;

import android.text.Layout;

/** Text of one caption cue with the cue's layout, as CaptionTextConverter copies it from a media3 Cue. */
public class CaptionText {
    private final CharSequence text;
    private final Layout.Alignment textAlignment;
    private final Layout.Alignment multiRowAlignment;
    private final float line;
    private final int lineType;
    private final int lineAnchor;
    private final float position;
    private final int positionAnchor;
    private final float size;
    private final boolean windowColorSet;
    private final int windowColor;
    private final int textSizeType;
    private final float textSize;
    private final int verticalType;
    private final float shearDegrees;

    public CaptionText(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
                       float line, int lineType, int lineAnchor, float position, int positionAnchor, float size,
                       boolean windowColorSet, int windowColor, int textSizeType, float textSize, int verticalType,
                       float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    public CharSequence getText() {
        return text;
    }
}
