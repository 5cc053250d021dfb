/*
 * Turns Media3 subtitle cues into CaptionText objects, one for each cue, copying the cue's text
 * and every layout and styling field so callers need not use the Cue type.
 */
package com.jwplayer.pub.api.media.captions;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.List;

public class CaptionTextConverter {

    /**
     * Returns a new list in the same order as the input; an empty input gives an empty list, and a
     * null list throws when the loop starts.
     */
    public List<CaptionText> convertCues(List<Cue> listCue){
        List<CaptionText> listCaptionCue= new ArrayList<>();
        for(Cue cue : listCue){
            listCaptionCue.add(new CaptionText(cue.text,
                    cue.textAlignment,
                    cue.multiRowAlignment,
                    cue.line,
                    cue.lineType,
                    cue.lineAnchor,
                    cue.position,
                    cue.positionAnchor,
                    cue.size,
                    cue.windowColorSet,
                    cue.windowColor,
                    cue.textSizeType,
                    cue.textSize,
                    cue.verticalType,
                    cue.shearDegrees));
        }
        return listCaptionCue;
    }
}
