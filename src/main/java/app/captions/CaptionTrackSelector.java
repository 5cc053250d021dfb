/*
 * Holds the caption choice for a player. selectTrack takes a position in captions, records it,
 * updates label and sends a kind-2 track selection to the controller, then reports the position to
 * the listener. Position 0 turns captions off, using the settings' default label and id -1.
 */
package app.captions;

import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.f.c.a_2;

import androidx.annotation.NonNull;

import app.playback2.PlaybackController2;

import collection.IntKeyMap;

import java.util.ArrayList;

import session.SessionHolder;

import settings.CaptionsSettings;

public final class CaptionTrackSelector {
    public int selectedId = -1;
    public int selectedIndex = 0;

    public final PlaybackController2 controller;
    public final a_2 listener;
    public final ArrayList captions;
    public final IntKeyMap<Integer> captionIds;
    public String label;
    public final CaptionsSettings provider;
    public final SessionHolder languageLoader;

    public CaptionTrackSelector(@NonNull CaptionsSettings provider, @NonNull PlaybackController2 playbackController, @NonNull SessionHolder languageLoader, a_2 captionsController, String captionLabel) {
        this.controller = playbackController;
        this.listener = captionsController;
        this.label = captionLabel;
        this.captions = new ArrayList();
        this.captionIds = new IntKeyMap<>();
        this.provider = provider;
        this.languageLoader = languageLoader;
    }

    public final void selectTrack(int index) {
        // An out-of-range index changes nothing and does not notify the listener; while captions
        // is empty, every index is out of range.
        if (index >= 0 && index < this.captions.size()) {
            this.selectedIndex = index;
            // The off case leaves selectedId at its previous value.
            if (index == 0) {
                this.label = this.provider.getDefaultLabel();
                this.controller.setTrackSelection(2, -1);
            } else {
                // captionIds is keyed by list position; a missing key gives -1, which the
                // controller receives the same way as the off case.
                this.selectedId = this.captionIds.get(index, -1);
                this.label = ((Caption)this.captions.get(index)).getLabel();
                this.controller.setTrackSelection(2, this.selectedId);
            }

            this.listener.a(this.selectedIndex);
        }

    }
}
