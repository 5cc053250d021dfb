/*
 * Keeps the chapter markers of the current playlist item and tracks which one covers the playback
 * position. A playlist item event empties cues, then loads each chapters track, either over the
 * network through requestQueue or at once from a cache file or bundled asset. VttCueParser turns
 * that text into the list held by cues. Time and seek events feed updateCurrentCue, which sets
 * currentCue, cueText and hasActiveCue. loadGeneration ties each network callback to the playlist
 * item that started it, so late replies for an earlier item are dropped.
 */
package com.jwplayer.ui.chapters;

import android.util.Log;

import androidx.lifecycle.g0_2;

import com.android.volley.r_2;
import com.android.volley.x_2;
import com.jwplayer.events.types.EventListeners;
import com.jwplayer.events.types.SetupEvent;
import com.jwplayer.providertracking.UrlResolver;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.ui.util.FileSourceReader;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SeekEvents;
import com.longtailvideo.jwplayer.events.types.SetupEvents;

import network.TextRequest;

import player.events.EventSource;
import player.events.PlayerTimeEventSource;
import player.events.PlaylistEventSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChapterController implements EventListeners.OnSetupListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnTimeListener {
    /**
     * Turns the file of an external chapters track into the URL that is requested; asset reads go
     * through chapterUrlResolver instead.
     */
    private final UrlResolver captionUrlResolver;
    private final FileSourceReader chapterUrlResolver;
    /**
     * Cue that covered the last position checked; null when none did, and reset on setup, on each
     * playlist item and on a load error.
     */
    private VttCue currentCue;
    public g0_2<Boolean> hasActiveCue = new g0_2<>(Boolean.FALSE);
    public g0_2<String> cueText = new g0_2<>("");
    public g0_2<List<VttCue>> cues = new g0_2<>(Collections.emptyList());
    private r_2 requestQueue;
    private PlaylistEventSource playerEvents;
    private PlayerTimeEventSource mediaEvents;
    private EventSource setupEvents;
    private VttCueParser vttParser;
    /**
     * Raised once per playlist item; a network callback acts only while its captured value still
     * equals this one.
     */
    private int loadGeneration;

    /**
     * Static entry that passes raw WebVTT text to parseChapters, replacing whatever cues are
     * loaded.
     */
    public static void setChapterText(ChapterController chapterController, String str) {
        chapterController.parseChapters(str);
    }

    private void onLoadError(x_2 error) {
        Log.e("JWPlayer", "Error loading chapter data: " + error.getLocalizedMessage());
        cues.q(new ArrayList<>());
        clearCurrentCue();
    }

    /**
     * The parsed list replaces cues outright, so with several chapters tracks the last one parsed
     * wins.
     */
    private void parseChapters(String str) {
        List<VttCue> parse = vttParser.parse(str.getBytes(StandardCharsets.UTF_8));
        cues.q(parse);
    }

    /**
     * Scans only when the position has left currentCue, and both cue bounds are inclusive. With
     * cues 0–10 and 10–20 and no current cue, position 10 picks the 0–10 cue because it comes
     * first.
     */
    private void updateCurrentCue(double d) {
        List<VttCue> cueList;
        VttCue vttCue;
        boolean outsideCurrentCue;
        boolean hasCues;
        cueList = cues.f();
        outsideCurrentCue = false;
        if (cueList != null && !cueList.isEmpty()) {
            hasCues = true;
        } else {
            hasCues = false;
        }
        vttCue = this.currentCue;
        if (vttCue == null) {
            outsideCurrentCue = true;
        } else if (vttCue != null) {
            if (d <= vttCue.getEndTime() && d >= this.currentCue.getStartTime()) {
                outsideCurrentCue = false;
            }
            else outsideCurrentCue = true;
        }
        // With no cues this step is skipped and currentCue, cueText and hasActiveCue keep their
        // values; onSetup, onPlaylistItem and onLoadError empty cues and call clearCurrentCue
        // themselves.
        if (hasCues && outsideCurrentCue) {
            // The first cue in list order that contains the position wins; the parser sorts the
            // list before it is stored.
            for (VttCue vttCue2 : cueList) {
                if (d >= vttCue2.getStartTime() && d <= vttCue2.getEndTime()) {
                    this.currentCue = vttCue2;
                    cueText.q(vttCue2.getText());
                    hasActiveCue.q(Boolean.TRUE);
                    return;
                }
            }
            // Reached when the position falls in a gap between cues or after the last one.
            clearCurrentCue();
        }
    }

    private void clearCurrentCue() {
        List<VttCue> cueList;
        boolean hasCues;
        this.currentCue = null;
        cueText.q("");
        cueList = this.cues.f();
        if (cueList != null && !cueList.isEmpty()) {
            hasCues = true;
        } else {
            hasCues = false;
        }
        // hasActiveCue follows whether any cues are loaded, not whether one covers the position:
        // with a non-empty list it ends up true while cueText is empty.
        this.hasActiveCue.q(Boolean.valueOf(hasCues));
    }

    @Override
    public final void onSetup(SetupEvent setupEvent) {
        cues.q(new ArrayList<>());
        clearCurrentCue();
    }

    /**
     * Listeners are registered here, so events reach the controller as soon as it is built; the
     * cue state then starts empty with hasActiveCue false.
     */
    public ChapterController(r_2 requestQueue, PlaylistEventSource playlistEvents, PlayerTimeEventSource mediaEvents, EventSource eventSource, VttCueParser vttCueParser, UrlResolver urlResolver, FileSourceReader fileSourceReader) {
        this.requestQueue = requestQueue;
        this.playerEvents = playlistEvents;
        this.mediaEvents = mediaEvents;
        this.setupEvents = eventSource;
        this.vttParser = vttCueParser;
        this.captionUrlResolver = urlResolver;
        this.chapterUrlResolver = fileSourceReader;
        playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.mediaEvents.addListener(SeekEvents.TIME, this);
        this.mediaEvents.addListener(SeekEvents.SEEK, this);
        eventSource.addListener(SetupEvents.SETUP, this);
        cues.q(new ArrayList<>());
        clearCurrentCue();
    }

    public static void handleChapterLoadError(ChapterController chapterController, x_2 error) {
        chapterController.onLoadError(error);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        cues.q(new ArrayList<>());
        clearCurrentCue();
        // Both request callbacks capture this value; bumping it before any request starts means
        // replies for the previous item no longer match.
        final int generation = ++loadGeneration;
        for (Caption caption : playlistItemEvent.getPlaylistItem().getTracks()) {
            if (caption.getKind() == CaptionType.CHAPTERS && caption.getFile() != null) {
                // External files are fetched asynchronously and parsed in the success callback;
                // any other source is read and parsed before this method returns.
                if (FileSourceReader.getSourceType(caption.getFile()) == FileSourceReader.SourceType.EXTERNAL) {
                    String url = captionUrlResolver.resolveUrl(caption.getFile());
                    requestQueue.a(new TextRequest(url, response -> {
                        if (generation == loadGeneration) {
                            parseChapters(response);
                        }
                    }, error -> {
                        if (generation == loadGeneration) {
                            onLoadError(error);
                        }
                    }));
                } else {
                    FileSourceReader reader = chapterUrlResolver;
                    String file = caption.getFile();
                    parseChapters(FileSourceReader.getSourceType(file) == FileSourceReader.SourceType.CACHE ? FileSourceReader.readFile(file.replace("file://", "")) : reader.readAsset(file.replace("asset:///", "")));
                }
            }
        }
    }

    /**
     * Uses the seek target offset rather than the current position.
     */
    @Override
    public final void onSeek(SeekEvent seekEvent) {
        updateCurrentCue(seekEvent.getOffset());
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        updateCurrentCue(timeEvent.getPosition());
    }
}
