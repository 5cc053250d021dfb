/*
 * Drives the captions submenu. It filters each incoming caption list down to entries of kind
 * CAPTIONS, tracks the selected caption, and reports the chosen index to the selector h. Listeners
 * are added in a(PlayerConfig) and removed in a_(), which also clears the list and the selection;
 * c() then drops the event sources and the selector. The menu icon depends only on the filtered
 * list holding more than one entry.
 */
package com.jwplayer.ui.c;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.viewmodels.CaptionsMenuViewModel;

import androidx.annotation.NonNull;
import events.ControlsEventSource;
import player.events.EventBus;
import player.events.PlaylistEventSource;

import java.util.ArrayList;
import java.util.List;

public final class d_2 extends t_2 implements VideoPlayerEvents.OnCaptionsChangedListener,
        VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnPlaylistItemListener, CaptionsMenuViewModel {
    private EventBus i;
    private PlaylistEventSource a;
    private com.jwplayer.b.d_2 h;

    @Override
    public final void a(Object item) {
        // This is the generic entry point for a chosen item; the cast throws ClassCastException if
        // the item is not a Caption.
        onItemSelected((Caption) item);
    }

    @Override
    public final void a(PlayerConfig playerConfig) {
        super.a(playerConfig);
        i.addListener(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_CHANGED, this);
        i.addListener(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_LIST, this);
        this.a.addListener(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
        // The icon stays hidden until a caption list arrives.
        g.q(false);
    }

    public d_2(
            @NonNull EventBus captionsEvents,
            @NonNull PlaylistEventSource playlistEvents,
            @NonNull ControlsEventSource eventBus,
            @NonNull com.jwplayer.ui.g_2 menuRegistry,
            com.jwplayer.b.d_2 captionSelector) {
        super(eventBus, UiGroup.SETTINGS_CAPTIONS_SUBMENU, menuRegistry);
        this.i = captionsEvents;
        this.a = playlistEvents;
        this.h = captionSelector;
    }

    @Override
    public final void a_() {
        super.a_();
        this.a.removeListener(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
        i.removeListener(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_CHANGED, this);
        i.removeListener(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_LIST, this);
        // Clearing here means a later a(PlayerConfig) starts with no stale list or selection until
        // the next caption-list event.
        b.q(null);
        f.q(null);
    }

    @Override
    public final void c() {
        super.c();
        // The sources are cleared only after super.c() has run; after this, a_() would throw
        // NullPointerException.
        this.a = null;
        i = null;
        h = null;
    }

    @Override
    @NonNull
    public final androidx.lifecycle.c0_2<Boolean> isMenuIconVisible() {
        return g;
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        int currentTrack = captionsChangedEvent.getCurrentTrack();
        List<Caption> captions = b.f();
        // An out-of-range index is ignored and the previous selection stays; for example, index 5
        // with two captions changes nothing.
        if (captions != null && currentTrack >= 0 && currentTrack < captions.size()) {
            f.q(b.f().get(currentTrack));
        }
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsListEvent) {
        // Entries of any other CaptionType are dropped, so every index used later refers to a
        // position in this filtered list.
        List<Caption> captionList = new ArrayList<>();
        for (Caption caption : captionsListEvent.getCaptions()) {
            if (caption.getKind() == CaptionType.CAPTIONS) {
                captionList.add(caption);
            }
        }
        b.q(captionList);
        // For example, three entries of which only one is CAPTIONS give a one-entry list and a
        // hidden icon.
        g.q(captionList.size() > 1);
        int currentCaptionIndex = captionsListEvent.getCurrentCaptionIndex();
        // The index is checked against the bounds of the filtered list; with an empty list or an
        // index outside it, the selection is cleared.
        if (captionList.size() > 0 && currentCaptionIndex >= 0 && currentCaptionIndex < captionList.size()) {
            Caption caption = captionList.get(currentCaptionIndex);
            f.q(caption);
        } else {
            f.q(null);
        }
    }

    @Override
    public final void onItemSelected(Caption caption) {
        super.a(caption);
        List<Caption> captions = b.f();
        if (caption != null && captions != null) {
            // A caption that is not in the list makes indexOf return -1, which Math.max turns into
            // 0, so the first entry is sent; a null caption or a null list sends nothing.
            h.a(Math.max(0, captions.indexOf(caption)));
        }
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item resets the list, the selection and the icon until the next
        // caption-list event.
        b.q(null);
        f.q(null);
        g.q(false);
    }
}
