/*
 * Drives the audio-track submenu. It listens for track lists, track changes and new playlist
 * items, keeps the current list and selected track, and decides whether the menu icon shows.
 * Listeners are added in a(PlayerConfig) and removed in a_(), while c() drops the event sources
 * and the selector, so the object cannot be set up again after c(). Picking a track turns it into
 * a list index and hands that index to the selector i.
 */
package com.jwplayer.ui.c;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.ui.viewmodels.AudiotracksMenuViewModel;

import androidx.annotation.NonNull;
import events.AudioEventSource;
import events.ControlsEventSource;
import player.events.PlaylistEventSource;

import java.util.List;

public final class a_2 extends t_2 implements VideoPlayerEvents.OnAudioTrackChangedListener,
        VideoPlayerEvents.OnAudioTracksListener, VideoPlayerEvents.OnPlaylistItemListener, AudiotracksMenuViewModel {
    private AudioEventSource a;
    private com.jwplayer.b.c_2 i;
    private PlaylistEventSource h;
    private androidx.lifecycle.g0_2<Boolean> j;

    @Override
    public final void a(Object item) {
        // This is the generic entry point for a chosen item; the cast throws ClassCastException if
        // the item is not an AudioTrack.
        onItemSelected((AudioTrack) item);
    }

    @Override
    public final void a(PlayerConfig playerConfig) {
        super.a(playerConfig);
        a.addListener(com.longtailvideo.jwplayer.f.a.b.b_2.AUDIO_TRACKS, this);
        a.addListener(com.longtailvideo.jwplayer.f.a.b.b_2.AUDIO_TRACK_CHANGED, this);
        h.addListener(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
        // The icon starts hidden because no track list is known right after setup.
        j.q(false);
    }

    public a_2(
            @NonNull AudioEventSource audioTrackEvents,
            @NonNull PlaylistEventSource playlistEvents,
            @NonNull ControlsEventSource eventBus,
            @NonNull com.jwplayer.ui.g_2 menuRegistry,
            com.jwplayer.b.c_2 audioTrackSelector) {
        super(eventBus, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, menuRegistry);
        this.j = new androidx.lifecycle.g0_2<>();
        this.a = audioTrackEvents;
        this.h = playlistEvents;
        this.i = audioTrackSelector;
    }

    /**
     * Returns true only for two or more tracks, since one track leaves nothing to switch to; for
     * example, a one-track list gives false.
     */
    private boolean d() {
        return b.f() != null && b.f().size() > 1;
    }

    @Override
    public final void a_() {
        super.a_();
        a.removeListener(com.longtailvideo.jwplayer.f.a.b.b_2.AUDIO_TRACK_CHANGED, this);
        a.removeListener(com.longtailvideo.jwplayer.f.a.b.b_2.AUDIO_TRACKS, this);
        h.removeListener(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
    }

    @Override
    public final void c() {
        super.c();
        // The sources are cleared only after super.c() has run; after this, a_() or
        // a(PlayerConfig) would throw NullPointerException.
        h = null;
        a = null;
        i = null;
    }

    @Override
    @NonNull
    public final androidx.lifecycle.c0_2<Boolean> isMenuIconVisible() {
        return j;
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangedEvent) {
        AudioTrack audioTrack;
        int currentTrack = audioTrackChangedEvent.getCurrentTrack();
        List<AudioTrack> audioTracks = b.f();
        // A missing list or an out-of-range index leaves no selected track; for example, index 3
        // with three tracks (valid indexes 0 to 2) gives null.
        if (audioTracks == null || currentTrack >= audioTracks.size() || currentTrack < 0) {
            audioTrack = null;
        } else {
            audioTrack = audioTracks.get(currentTrack);
        }

        // The icon shows only when the new index resolved to a track and at least two tracks
        // exist.
        j.q(audioTrack != null && d());

        f.q(audioTrack);
    }

    @Override
    public final void onAudioTracks(AudioTracksEvent audioTracksEvent) {
        b.q(audioTracksEvent.getAudioTracks());

        // With an empty list there is no current track, so the selection is cleared rather than
        // looked up by index.
        if (!audioTracksEvent.getAudioTracks().isEmpty()) {
            f.q(audioTracksEvent.getAudioTracks().get(audioTracksEvent.getCurrentTrackIndex()));
        } else {
            f.q(null);
        }

        // Unlike a track change, this sets the icon from the track count alone.
        j.q(d());
    }

    @Override
    public final void onItemSelected(AudioTrack audioTrack) {
        super.a(audioTrack);
        Integer index = null;
        List<AudioTrack> tracks = b.f();
        // contains and indexOf compare with equals; if the track is absent or the list is null,
        // index stays null and nothing is sent to the selector.
        if (tracks != null && tracks.contains(audioTrack)) {
            index = tracks.indexOf(audioTrack);
        }

        if (index != null) {
            i.a(index);
        }
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item makes the old track list stale, so the list, the selection and the
        // icon are reset until the next track-list event.
        b.q(null);
        f.q(null);
        j.q(false);
    }
}
