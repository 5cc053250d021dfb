/*
 * Turns WebVTT bytes into a sorted list of VttCue entries with whole-second bounds. parse loads
 * the bytes into one reused buffer and passes it to h_2.d, returning an empty list if that throws
 * m0_2. It then skips the first block and walks the remaining blocks with peekBlockType: cue
 * blocks go to f_2.d and all other blocks are skipped by skipBlock.
 */
package com.jwplayer.ui.chapters;

import android.text.TextUtils;

import androidx.media3.common.m0_2;
import androidx.media3.common.util.g0_2;
import androidx.media3.extractor.text.webvtt.d_2;
import androidx.media3.extractor.text.webvtt.f_2;
import androidx.media3.extractor.text.webvtt.h_2;

import com.google.common.base.Charsets;
import com.jwplayer.pub.ui.models.VttCue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class VttCueParser {
    /**
     * Shared by every parse call on this instance and reloaded by each, so calls must not overlap.
     */
    private final g0_2 buffer = new g0_2();

    // Returns 0 at end of input, 1 for a note, 2 for a style block and 3 for a cue; the read position is restored.
    private static int peekBlockType(g0_2 data) {
        String line;
        int position = 0;
        int blockType = -1;
        while (blockType == -1) {
            position = data.b;
            line = data.h(Charsets.UTF_8);
            if (line == null) {
                blockType = 0;
            } else {
                if ("STYLE".equals(line)) {
                    blockType = 2;
                } else if (line.startsWith("NOTE")) {
                    blockType = 1;
                } else {
                    blockType = 3;
                }
            }
        }
        data.G(position);
        return blockType;
    }

    /**
     * Reads lines with h until one is null or empty, so the whole block up to its blank separator
     * line is consumed.
     */
    private static void skipBlock(g0_2 data) {
        do {
            data.getClass();
        } while (!TextUtils.isEmpty(data.h(Charsets.UTF_8)));
    }

    public final List<VttCue> parse(byte[] bytes) {
        ArrayList arrayList = new ArrayList();
        int length = bytes.length;
        this.buffer.E(length, bytes);
        ArrayList styles = new ArrayList();
        try {
            h_2.d(this.buffer);
        } catch (m0_2 unused) {
            return arrayList;
        }
        skipBlock(this.buffer);
        while (true) {
            int peekBlockType = peekBlockType(this.buffer);
            if (peekBlockType == 0) {
                break;
            }
            if (peekBlockType == 3) {
                d_2 cueBlock = f_2.d(this.buffer, styles);
                if (cueBlock != null) {
                    CharSequence cueText = cueBlock.a.a;
                    String text;
                    if (cueText == null) {
                        text = "";
                    } else {
                        text = cueText.toString();
                    }
                    // toSeconds truncates: a cue from 1,500,000 to 4,999,999 microseconds becomes
                    // 1 to 4 seconds.
                    VttCue vttCue = new VttCue(text, TimeUnit.MICROSECONDS.toSeconds(cueBlock.b), TimeUnit.MICROSECONDS.toSeconds(cueBlock.c));
                    arrayList.add(vttCue);
                } else {
                    // A null from f_2.d adds nothing; the loop peeks again from where the buffer
                    // now stands.
                    continue;
                }
            }
            else skipBlock(this.buffer);
        }
        // Sorted by VttCue's natural order; updateCurrentCue takes the first match in this order.
        Collections.sort(arrayList);
        return arrayList;
    }
}
