/*
 * Backs the playlist, the related feed and the next up overlay: attach registers with the
 * playlist, viewability, fullscreen and play event sources and the feed model's listeners, and
 * detach removes each registration. Player events and feed callbacks update the data fields that
 * views observe. Playlist completion chooses between showing the feed, starting a one-second
 * countdown on the main-thread handler, or advancing at once. Showing the UI layer pauses playback
 * and saves the player state, and hiding it resumes only if that state was PLAYING. Clicks,
 * visibility and auto-advance are reported through the feed model with the current page, its items
 * and the viewable flag.
 */
package com.jwplayer.ui.overlay;

import android.os.Handler;
import android.os.Looper;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.PlaylistViewModel;

import com.jwplayer.api.serialization.json.JsonHelperProvider;
import com.jwplayer.api.serialization.json.PlaylistItemJsonHelper;
import com.jwplayer.controllers.PlaybackRateSetter;
import com.jwplayer.ui.NextUpViewListener;
import com.jwplayer.ui.UiLayerUtils;
import com.longtailvideo.jwplayer.player.events.types.FullscreenEventType;
import com.longtailvideo.jwplayer.player.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.player.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.player.events.types.ViewabilityEventType;
import related.RelatedAnalytics;
import related.RelatedPlaylistController;
import related.events.ItemUpdate;
import related.events.PlaylistUpdate;
import player.events.EventBus;
import player.events.PlaylistEventSource;
import player.events.PlayerErrorEventSource;
import player.events.ViewabilityEventSource;
import player.events.FullscreenEventSource;
import app.playback2.SelectionListener;
import control.FullscreenController;
import control.PlayerStateProvider;
import settings.CaptionsSettings;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model for the playlist, the related feed and the next up overlay.
 */
public final class NextUpViewModel2 extends ControlsAwareViewModel implements PlaylistViewModel, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnViewableListener, RelatedPlaylistController.PlaylistListener {

    private PlaylistEventSource playlistEvents;
    private ViewabilityEventSource viewableEvents;
    private PlayerErrorEventSource playEvents;
    private FullscreenEventSource fullscreenEvents;
    private SelectionListener playlistController;
    
    /**
     * Source of relatedConfig, shownItems and the analytics fields, and the receiver of every
     * click, visibility and feed-shown report this model makes.
     */
    private    RelatedPlaylistController feedModel;
    /**
     * Pauses and resumes playback around the overlay and plays the chosen related item.
     */
    private final PlaybackRateSetter playbackController;
    private    CaptionsSettings captionsSettings;
    
    /**
     * Player state saved when the UI layer was last shown.
     */
    private     PlayerState playerState;

    /**
     * The default next up text.
     */
    private     String defaultNextUpText;

    private     FullscreenController fullscreenController;
    private     PlayerStateProvider playerStateProvider;

    
    private final int initialIndex;
    /**
     * Page index from the last onPageChanged, sent with feed-shown and feed-click reports.
     */
    private int currentPage;
    /**
     * Seconds left in the autoplay countdown; countdownRunnable decrements it once per tick, and
     * it is sent with feed-shown reports and to playItem.
     */
    private int autoplayCountdown;
    /**
     * Latest viewability from onViewable, attached to feed reports.
     */
    private boolean viewable;
    /**
     * Result of the last playlist-complete decision: null until a completion is handled and again
     * after each new playlist, true when completion shows the feed overlay, false when playback
     * advances without it. While it is true, setUiLayerVisibility keeps the uiLayers hidden.
     */
    private Boolean autoplayEnabled;

    
    /**
     * Data for the next up text.
     */
    private androidx.lifecycle.g0_2<String> nextUpTextData;

    /**
     * Data for the next up video's title.
     */
    private androidx.lifecycle.g0_2<String> nextUpTitleData;

    /**
     * Data for the countdown active state.
     */
    private androidx.lifecycle.g0_2<Boolean> countdownActiveData;

    /**
     * Data for the playlist item index.
     */
    private androidx.lifecycle.g0_2<Integer> playlistIndexData;

    /**
     * Data for the playlist.
     */
    private androidx.lifecycle.g0_2<List<PlaylistItem>> playlistData;

    /**
     * Data for the related playlist.
     */
    private androidx.lifecycle.g0_2<List<PlaylistItem>> relatedPlaylistData;

    
    /**
     * Data for the discovery mode state.
     */
    private androidx.lifecycle.g0_2<Boolean> discoveryModeData;

    
   /**
     * Data for the fullscreen state.
     */
    private androidx.lifecycle.g0_2<Boolean> fullscreenData;
   
    /**
     * Data for the autoplay state (onComplete behavior)
     */
    private androidx.lifecycle.g0_2<Boolean> autoplayData;

    /**
     * UI layers whose visibility follows this UI layer.
     */
    private     List<NextUpViewListener> uiLayers;
    /**
     * Main-looper handler that runs countdownRunnable; release keeps it so that release can still
     * remove pending ticks.
     */
    private     Handler handler;
    
    /**
     * The text format for the autoplay countdown.
     */
    private String countdownTextFormat;

    
    @Override
    public void onRelatedPlaylistItemClicked(int index) {
        // A missing related list, or an index at or past its size, is ignored.
        if (getRelatedPlaylist().f() != null && index < getRelatedPlaylist().f().size()) {
            // Outside discovery mode the feed's shown items are first applied as the discovery
            // playlist, then the item is played from the related list.
            if (!getIsInDiscoveryMode().f().booleanValue()) {
                this.feedModel.applyDiscoveryPlaylist(this.feedModel.shownItems);
            }
            playRelatedItem(index);
        }
    }

    /**
     * Entering discovery mode turns autoplay on; items in the update replace the related list and
     * reset the index to 0, and autoplayTimer takes the configured timer, or 0 when that is unset.
     * Without a related config autoplayTimer keeps its value.
     */
    @Override
    public void onDiscoveryPlaylist(PlaylistUpdate playlistUpdate) {
        this.discoveryModeData.q(true);
        this.autoplayData.q(true);
        if (playlistUpdate.items != null) {
            this.relatedPlaylistData.q(playlistUpdate.items);
            this.playlistIndexData.q(0);
        }
        RelatedConfig relatedConfig = this.feedModel.relatedConfig;
        if (relatedConfig != null) {
            Integer autoPlayTimerValue = relatedConfig.getAutoPlayTimer();
            this.autoplayTimer = autoPlayTimerValue != null ? autoPlayTimerValue.intValue() : 0;
        }
    }
    
    @Override
    public void onPlaylistChanged(PlaylistUpdate playlistUpdate) {
        this.relatedPlaylistData.q(playlistUpdate.items);
    }

    @Override
    public void onItemChanged(ItemUpdate itemUpdate) {
        // The next up title follows the title of the item carried by the update.
        this.nextUpTitleData.q(itemUpdate.item.getTitle());
    }
    
    @Override
    public void onPageChanged(int pageIndex, List<PlaylistItem> items, int totalPages) {
        // Page and items are stored for later click and feed-shown reports; the countdown is
        // cancelled unless pageIndex equals totalPages.
        this.currentPage = pageIndex;
        this.pagedItems = items;
        this.feedModel.reportFeedShown("paged", UI_OVERLAY, pageIndex, items, this.viewable, this.autoplayCountdown);
        if (pageIndex != totalPages) {
            cancelAutoplayTextUpdate();
        }
    }

    public NextUpViewModel2(
    		// injected values
    		@NonNull CaptionsSettings captionsSettings, 
    		@NonNull EventBus eventBus,
            @NonNull PlaylistEventSource playlistEvents,
            @NonNull ViewabilityEventSource viewableEvents, 
            @NonNull PlayerErrorEventSource playEvents, 
            @NonNull FullscreenEventSource fseventsource,
            @NonNull FullscreenController fullscreenController, 
            @NonNull SelectionListener playlistController,
            @NonNull PlayerStateProvider playerStateProvider, 
            @NonNull List<NextUpViewListener> uiLayers,
            @NonNull RelatedPlaylistController feedModel,
            @NonNull PlaybackRateSetter playbackController) {

    	super(eventBus);

        // Local values
        this.unsetIndex = -1;
        this.initialIndex = 1;
        this.currentPage = 0;
        this.autoplayCountdown = 0;
        this.viewable = false;
        this.autoplayEnabled = null;
        // Each run with time left shows the current count, decrements it and reposts itself one
        // second later; the run that finds 0 reports the auto-advance, plays item 0 and stops the
        // countdown. Example: starting at 3, the text shows 3, 2 and 1 at 0, 1 and 2 seconds, and
        // item 0 plays at 3 seconds.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (NextUpViewModel2.this.autoplayCountdown > 0) {
                    NextUpViewModel2.this.formatCountdownText();
                    NextUpViewModel2 nextUpViewModel2 = NextUpViewModel2.this;
                    nextUpViewModel2.autoplayCountdown--;
                    NextUpViewModel2.this.handler.postDelayed(this, 1000L);
                    return;
                }
                // The configured timer, not the remaining count, is reported, so a configured 0
                // marks the event with the nextup UI and any other value with overlay.
                Integer autoplayTimer = NextUpViewModel2.this.feedModel.relatedConfig.getAutoPlayTimer();
                NextUpViewModel2.this.sendAutoAdvanceFeedEvent(autoplayTimer != null ? autoplayTimer.intValue() : 0);
                // playPlaylistItem plays a related item in discovery mode and a main playlist item
                // otherwise.
                NextUpViewModel2.this.playPlaylistItem(0);
                NextUpViewModel2.this.cancelAutoplayTextUpdate();
            }
        };
        this.pagedItems = new ArrayList<>();
        
        // live data
        this.playlistData = new androidx.lifecycle.g0_2<>();
        this.relatedPlaylistData = new androidx.lifecycle.g0_2<>();
        this.playlistIndexData = new androidx.lifecycle.g0_2<>();
        this.autoplayTimer = 0;
        this.discoveryModeData = new androidx.lifecycle.g0_2<>();
        this.fullscreenData = new androidx.lifecycle.g0_2<>();
        this.countdownActiveData = new androidx.lifecycle.g0_2<>();
        this.nextUpTextData = new androidx.lifecycle.g0_2<>();
        this.nextUpTitleData = new androidx.lifecycle.g0_2<>();
        // Only autoplayData gets an initial value here, so hasAutoplay holds false even before
        // attach.
        this.autoplayData = new androidx.lifecycle.g0_2<>(Boolean.valueOf(false));
        
        
        // injected values
        this.captionsSettings = captionsSettings;
        this.playlistEvents = playlistEvents;
        this.viewableEvents = viewableEvents;
        this.playEvents = playEvents;
        this.fullscreenEvents = fseventsource;
        this.fullscreenController = fullscreenController;
        this.playlistController = playlistController;
        this.playerStateProvider = playerStateProvider;
        this.uiLayers = uiLayers;
        this.feedModel = feedModel;
        this.handler = new Handler(Looper.getMainLooper());
        this.playbackController = playbackController;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        // read the next up texts
        defaultNextUpText = captionsSettings.getNextUpText();
        countdownTextFormat = captionsSettings.getNextUpCountdownFormat();
        // The saved state starts as IDLE, so hiding the layer before it was ever shown does not
        // resume playback.
        playerState = PlayerState.IDLE;

        // set defaults for next up layout
        this.discoveryModeData.q(false);
        this.countdownActiveData.q(false);

        // start listening for player events
        feedModel.listeners.add(this);
        // Every registration here has a matching removal in detach.
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        this.viewableEvents.addListener(ViewabilityEventType.VIEWABLE, this);
        this.fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        this.playEvents.addListener(PlayerEventType.PLAY, this);

        // Set the playlist items if one exists in the config
        List<PlaylistItem> configPlaylist = config.getPlaylist();
        // With no config playlist, or an empty one, the playlist data is null and the index is -1;
        // otherwise the index comes from the config. Example: a three-item playlist with index 2
        // gives index 2, an empty list gives -1.
        int configPlaylistIndex = -1;
        if ((configPlaylist != null) && (configPlaylist.size() > 0)) {
            playlistData.q(configPlaylist);
            configPlaylistIndex = config.getPlaylistIndex();
        } else {
            playlistData.q(null);
        }
        playlistIndexData.q(configPlaylistIndex);
        // Page items start empty on each attach until onPageChanged supplies a page.
        this.pagedItems = new ArrayList<>();
        nextUpTitleData.q("");
        autoplayData.q(false);
    }
    
    @Override
    public void detach() {
        super.detach();
        feedModel.listeners.remove(this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.viewableEvents.removeListener(ViewabilityEventType.VIEWABLE, this);
        this.fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.playEvents.removeListener(PlayerEventType.PLAY, this);
        // The related list is cleared in place, so any other holder of that same list object also
        // sees it empty.
        if (relatedPlaylistData.f() != null) {
            relatedPlaylistData.f().clear();
        }
    }

    /**
     * Stops the autoplay countdown and restores the default next up text.
     */
    @Override
    public void cancelAutoplayTextUpdate() {
        this.countdownActiveData.q(false);
        this.handler.removeCallbacks(this.countdownRunnable);
        // The default text is restored only while the feed model has a related config; otherwise
        // the current text stays.
        if (this.feedModel.relatedConfig != null) {
            this.nextUpTextData.q(this.defaultNextUpText);
        }
    }

    @Override
    public void close() {
        hideOverlay("interaction");
    }

    @Override
    public void exitFullscreen() {
        if (this.fullscreenController != null) {
            this.fullscreenController.setFullscreen(false);
        }
    }

    /**
     * Returns the length the countdown started from, while getCurrentAutoplayTimerValue returns
     * the seconds still left.
     */
    @Override
    public Integer getAutoplayTimer() {
        return this.autoplayTimer;
    }

    @Override
    public Integer getCurrentAutoplayTimerValue() {
        return Integer.valueOf(this.autoplayCountdown);
    }

    @Override
    public androidx.lifecycle.c0_2<Integer> getCurrentPlaylistIndex() {
        return this.playlistIndexData;
    }

    @Override
    public androidx.lifecycle.c0_2<Boolean> getIsInDiscoveryMode() {
        return this.discoveryModeData;
    }

    @Override
    public androidx.lifecycle.c0_2<String> getNextUpText() {
        return this.nextUpTextData;
    }

    @Override
    public androidx.lifecycle.c0_2<String> getNextUpTitle() {
        return this.nextUpTitleData;
    }

    @Override
    public androidx.lifecycle.c0_2<List<PlaylistItem>> getPlaylist() {
        return this.playlistData;
    }

    @Override
    public androidx.lifecycle.c0_2<List<PlaylistItem>> getRelatedPlaylist() {
        return this.relatedPlaylistData;
    }

    @Override
    public androidx.lifecycle.c0_2<Boolean> hasAutoplay() {
        return this.autoplayData;
    }

    @Override
    public androidx.lifecycle.c0_2<Boolean> isCountdownActive() {
        return this.countdownActiveData;
    }

    @Override
    public androidx.lifecycle.c0_2<Boolean> isFullscreen() {
        return this.fullscreenData;
    }

    @Override
    public void onFeedClick(PlaylistItem item) { 
    	// Click reports carry the page and items from the last onPageChanged and the latest
    	// viewability.
    	this.feedModel.reportFeedClick(UI_OVERLAY, this.currentPage, this.pagedItems, item, this.viewable);
    }
    
    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.fullscreenData.q(fullscreenEvent.getFullscreen());
    }

    /**
     * Any play event hides the overlay through close, reported with reason interaction.
     */
    @Override
	public void onPlay(PlayEvent playEvent) {
		close();
	}

    @Override
    public void onPlaylist(PlaylistEvent playlistEvent) {
        // Reset the discovery mode and the playlist-complete decision in the event of a new playlist
        this.discoveryModeData.q(false);
        // Clearing the decision lets the uiLayers follow the layer's visibility again in
        // setUiLayerVisibility.
        this.autoplayEnabled = null;
        this.nextUpTitleData.q("");
        this.playlistData.q(playlistEvent.getPlaylist());
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        boolean show_next_up = false;
        RelatedConfig relatedConfig = this.feedModel.relatedConfig;
        // The next up flow starts only when the related list has at least one item and the feed
        // model has a config.
        if (this.relatedPlaylistData.f() != null && this.relatedPlaylistData.f().size() > 0) {
            show_next_up = true;
        }
        if (relatedConfig != null && show_next_up) {
            this.discoveryModeData.q(true);
            this.playlistIndexData.q(0);
            String onCompleteBehavior = relatedConfig.getOnComplete();
            boolean showFeed = true;
            // onComplete picks the path: autoplay sets autoplay and shows the feed, none sets
            // autoplay without the feed, show shows the feed without autoplay, and any other value
            // does neither.
            boolean autoplay = onCompleteBehavior.equals("autoplay") || onCompleteBehavior.equals("none");
            this.autoplayData.q(Boolean.valueOf(autoplay));
            if (!(onCompleteBehavior.equals("autoplay") || onCompleteBehavior.equals("show"))) {
                showFeed = false;
            }
            this.autoplayEnabled = Boolean.valueOf(showFeed);
            // Example: autoplay with a timer of 10 starts a countdown from 10 and shows the
            // overlay; none with a timer of 10 sets the countdown to 0, so the first tick advances
            // at once and the overlay stays hidden.
            if (autoplay) {
                Integer autoPlayTimerValue = relatedConfig.getAutoPlayTimer();
                int timer = autoPlayTimerValue != null ? autoPlayTimerValue.intValue() : 0;
                if (timer > 0) {
                    if (this.autoplayEnabled.booleanValue()) {
                        this.autoplayCountdown = timer;
                    } else {
                        this.autoplayCountdown = 0;
                    }
                    this.autoplayTimer = this.autoplayCountdown;
                    startAutoplayTextUpdate();
                } else {
                    this.autoplayEnabled = false;
                    sendAutoAdvanceFeedEvent(timer);
                    playPlaylistItem(0);
                }
            }
            if (this.autoplayEnabled.booleanValue()) {
                showOverlay("complete", "complete");
            }
        }
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new item updates the index, hides the layer, restores the default text and stops any
        // countdown.
        playlistIndexData.q(playlistItemEvent.getIndex());
        setUiLayerVisibility(false);
        nextUpTextData.q(defaultNextUpText);
        this.cancelAutoplayTextUpdate();
    }
    
    @Override
    public void open() {
        showOverlay("interaction", "interaction");
    }

    @Override
    public void playPlaylistItem(int index) {
        // discoveryModeData must already hold a value, which attach sets. Outside discovery mode
        // index addresses the main playlist and the overlay is hidden; in discovery mode it
        // addresses the related list.
        boolean inDiscoveryMode = this.discoveryModeData.f().booleanValue();
        if (!inDiscoveryMode) {
            this.playlistController.onItemSelected(index);
            hideOverlay("play");
            return;
        }
        playRelatedItem(index);
    }

    @Override
    public void setUiLayerVisibility(Boolean visible) {
        // With no playlist the layer and the uiLayers are forced hidden whatever visible says.
        // Otherwise null counts as false, and the uiLayers follow visible unless autoplayEnabled
        // is true, which keeps them hidden.
        Object playlist = this.playlistData.f();
        if (playlist != null) {
            if (visible == null) {
                visible = false;
            }
            super.setUiLayerVisibility(visible.booleanValue());
            boolean showLayer = visible.booleanValue();
            if (this.autoplayEnabled != null) {
                showLayer = (!this.autoplayEnabled.booleanValue()) && visible.booleanValue();
            }
            UiLayerUtils.setVisibility(uiLayers, showLayer);
            // Showing saves the player state and pauses; hiding resumes only if the saved state
            // was PLAYING and the player is not playing now. Example: opening while playing and
            // then closing resumes playback; opening while paused and then closing leaves it
            // paused.
            if (visible.booleanValue()) {
                this.playerState = this.playerStateProvider.getState();
                this.playbackController.pause();
                return;
            }
            if (this.playerState == PlayerState.PLAYING && this.playerStateProvider.getState() != PlayerState.PLAYING) {
                this.playbackController.resume();
                return;
            }
            return;
        }
        super.setUiLayerVisibility(false);
        UiLayerUtils.setVisibility(this.uiLayers, false);
    }

    @Override
    public void startAutoplayTextUpdate() {
        // The countdown is marked active only for a positive autoplayTimer; pending ticks are
        // dropped so only the new chain keeps ticking, and the first tick runs at once on the
        // calling thread.
        this.countdownActiveData.q(Boolean.valueOf(this.autoplayTimer > 0));
        formatCountdownText();
        this.handler.removeCallbacks(this.countdownRunnable);
        this.countdownRunnable.run();
    }

    private void playRelatedItem(int index) {
        // The related list must be present and index must lie within it. The click is reported
        // before the overlay hides, and playItem receives the seconds left on the countdown.
        PlaylistItem selectedItem = this.relatedPlaylistData.f().get(index);
        onFeedClick(selectedItem); 
        hideOverlay("play");
        this.playbackController.playItem(selectedItem, index, this.autoplayCountdown);
    }

    private void formatCountdownText() {
        String format = this.countdownTextFormat;
        // Only a positive count is put into the format; at 0 the format string is shown as it is.
        // Example: a count of 5 fills the format's single argument with 5.
        if (this.autoplayCountdown > 0) {
            format = String.format(format, new Object[]{Integer.valueOf(this.autoplayCountdown)});
        }
        this.nextUpTextData.q(format);
    }
    
    public void hideOverlay(String reason) {
        // Does nothing unless the layer is visible, so hiding an already hidden overlay sends no
        // visibility report.
        if ((Boolean) isUiLayerVisible().f()) {
            setUiLayerVisibility(false);
            this.feedModel.reportVisibility(reason, false);
        }
    }
    
    public void showOverlay(String reason, String shownReason) {
        // The layer is switched on only when hidden, but the visibility and feed-shown reports go
        // out on every call, with shownReason as the feed-shown reason.
        if (!(Boolean) isUiLayerVisible().f()) {
            setUiLayerVisibility(true);
        }
        this.feedModel.reportVisibility(reason, true);
        this.feedModel.reportFeedShown(shownReason, UI_OVERLAY, this.currentPage, this.pagedItems, this.viewable, this.autoplayCountdown);
    }
    
	private void sendAutoAdvanceFeedEvent(int timer) {
        // A timer of 0 labels the UI nextup and any other timer labels it overlay; the payload
        // takes the feed model's current mode, feed data, shown id and shown items, plus the
        // target item only when one is set.
        String ui = timer == 0 ? UI_NEXTUP : UI_OVERLAY;
        RelatedAnalytics analytics = this.feedModel.analytics;
        String mode = this.feedModel.mode;
        List<PlaylistItem> shownItems = this.feedModel.shownItems;
        PlaylistItem targetItem = this.feedModel.targetItem;
        JSONObject feedData = this.feedModel.feedData;
        String feedInstanceId = this.feedModel.feedInstanceId;
        String feedShownId = this.feedModel.feedShownId;
        JSONObject payload = new JSONObject();
        PlaylistItemJsonHelper jsonHelper = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", jsonHelper.toJsonArray(shownItems));
            payload.put("ui", ui);
            if (targetItem != null) {
                payload.put("target", jsonHelper.toJson(targetItem));
            }
        } catch (JSONException e) {
            // A JSONException is printed and the event is still sent with the fields put so far.
            e.printStackTrace();
        }
        analytics.eventSender.send("feedAutoAdvance", RelatedAnalytics.buildEvent(feedInstanceId, payload));
    }

	@Override
	public void onViewable(ViewableEvent viewableEvent) {
		this.viewable = viewableEvent.getViewability();
	}

	@Override
	public void release() {
		super.release();
        this.playlistEvents = null;
        this.viewableEvents = null;
        this.playEvents = null;
        this.fullscreenEvents = null;
        this.fullscreenController = null;
        this.feedModel = null;
        this.playlistController = null;
        this.playerStateProvider = null;
        this.captionsSettings = null;
        // Removing pending ticks keeps a running countdown from firing after release; handler is
        // not nulled for this reason.
        this.handler.removeCallbacks(this.countdownRunnable);
	}

    private static final String UI_NEXTUP = "nextup";
    private static final String UI_OVERLAY = "overlay";
    
    private final int unsetIndex;

    /**
     * Data for the autoplay timer.
     */
    private int autoplayTimer;

    /**
     * Runnable that reposts itself every second until the countdown reaches 0, then plays the first item.
     */
    private Runnable countdownRunnable;
    /**
     * Items of the page from the last onPageChanged, sent with feed-shown and click reports.
     */
    private List<PlaylistItem> pagedItems;
}
