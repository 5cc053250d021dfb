/*
 * Exposes chapter cues, the current chapter title and chapter thumbnails to a chapter menu, and
 * tracks fullscreen state through a listener that attach registers and detach removes. Opening the
 * menu pauses playback through playerApi and closing it resumes playback. Whether the menu shows
 * depends on two values together: the requested UI layer visibility and the controls visibility
 * kept by the base class. attach must come before detach, and release nulls fullscreenEvents and
 * thumbnailProvider, so detach and getThumbnailForChapter cannot run after release.
 */
package com.jwplayer.ui.overlay;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;

import com.jwplayer.control.PlaybackRateSetter;
import com.jwplayer.thumbnails.ThumbnailLoader;
import com.jwplayer.ui.chapters.ChapterController;
import com.longtailvideo.jwplayer.events.types.FullscreenEvents;
import player.events.FullscreenEventSource;
import events.UiModelEventSource;

import androidx.annotation.NonNull;

import java.util.List;

public final class ChapterMenuViewModel extends ControlsAwareViewModel implements VideoPlayerEvents.OnFullscreenListener, ChaptersViewModel {
    /**
     * Menu visibility derived in setControlsVisible and setUiLayerVisibility; it starts false, so
     * the menu is hidden before any visibility call.
     */
    public MutableLiveData<Boolean> chapterMenuVisible;
    private MutableLiveData<Boolean> fullScreenData;
    private FullscreenEventSource fullscreenEvents;
    private ChapterController chapterModel;
    private ThumbnailLoader thumbnailProvider;
    private final PlaybackRateSetter playerApi;

    public ChapterMenuViewModel(@NonNull UiModelEventSource uiModelEvents, FullscreenEventSource fullscreenEvents2, ChapterController chapterModel2, ThumbnailLoader thumbnailProvider2, PlaybackRateSetter playerApi2) {
        super(uiModelEvents);
        // Starts as not fullscreen until the first fullscreen event arrives after attach.
        this.fullScreenData = new MutableLiveData<>(Boolean.valueOf(false));
        this.chapterMenuVisible = new MutableLiveData<>(Boolean.valueOf(false));
        this.fullscreenEvents = fullscreenEvents2;
        this.chapterModel = chapterModel2;
        this.thumbnailProvider = thumbnailProvider2;
        this.playerApi = playerApi2;
    }

    @Override
    public final void attach(PlayerConfig options) {
        super.attach(options);
        this.fullscreenEvents.addListener(FullscreenEvents.FULLSCREEN, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.fullscreenEvents.removeListener(FullscreenEvents.FULLSCREEN, this);
    }

    @Override
    public final void hideChapterMenu() {
        setUiLayerVisibility(Boolean.valueOf(false));
        this.playerApi.resume();
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.fullScreenData.q(Boolean.valueOf(fullscreenEvent.getFullscreen()));
    }

    @Override
    public final void release() {
        super.release();
        this.fullscreenEvents = null;
        this.thumbnailProvider = null;
    }

    @Override
    public final void setControlsVisible(Boolean visible) {
        // Reads the current UI layer value; a null value counts as hidden.
        Boolean isUiVisible = (Boolean) isUiLayerVisible().getValue();
        boolean uiVisible = isUiVisible != null ? isUiVisible.booleanValue() : false;
        // An explicit false for the controls always hides the menu; null or true lets the menu
        // follow the UI layer, so with the layer at true and visible null the menu value is true.
        if (visible != null && !visible.booleanValue()) {
            this.chapterMenuVisible.q(Boolean.FALSE);
        } else {
            this.chapterMenuVisible.q(Boolean.valueOf(uiVisible));
        }
        // The menu value is derived before the base class stores the new controls value, so it
        // uses the incoming argument rather than the stored one.
        super.setControlsVisible(visible);
    }

    @Override
    public final void setUiLayerVisibility(Boolean visible) {
        Boolean value;
        boolean showMenu = false;
        // A null request counts as hidden for the menu, but the original, possibly null, value is
        // still passed to the base class below.
        if (visible == null) {
            value = Boolean.valueOf(false);
        } else {
            value = visible;
        }
        boolean isUiVisible = value.booleanValue();
        Boolean isControlsVisible = (Boolean) this.controlsVisible.getValue();
        // Controls with no value yet count as visible; for example, a request of true with
        // controls null gives showMenu true, while controls false keeps showMenu false.
        if (isControlsVisible == null || isControlsVisible.booleanValue()) {
            showMenu = isUiVisible;
        }
        this.chapterMenuVisible.q(Boolean.valueOf(showMenu));
        super.setUiLayerVisibility(visible);
    }

    @Override
    public final void showChapterMenu() {
        setUiLayerVisibility(Boolean.valueOf(true));
        this.playerApi.pause();
    }

    @Override
    public final LiveData<List<VttCue>> getChapterList() {
        return this.chapterModel.cues;
    }

    @Override
    public final LiveData<String> getCurrentChapterTitle() {
        return this.chapterModel.cueText;
    }

    @Override
    public final LiveData<Boolean> isChapterTitleVisible() {
        return this.chapterModel.hasActiveCue;
    }

    @Override
    public final LiveData<Boolean> isFullScreen() {
        return this.fullScreenData;
    }

    @Override
    public final Bitmap getThumbnailForChapter(VttCue item) {
        return this.thumbnailProvider.getThumbnail(item.getStartTime());
    }

    @Override
    public final boolean isChaptersAvailable() {
        // False when the cue list has no value yet or is empty, so callers can test availability
        // without a null check.
        return getChapterList().getValue() != null && !((List) getChapterList().getValue()).isEmpty();
    }

    @Override
    public final void seekToChapter(VttCue chapter) {
        // The cue start time is widened to double for the seek call.
        this.playerApi.seek((double) chapter.getStartTime());
    }
}
