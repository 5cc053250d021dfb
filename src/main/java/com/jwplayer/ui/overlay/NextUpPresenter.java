/*
 * Decides when a card announcing the upcoming item is shown, and what plays when the user picks
 * it. attach registers for playlist, error, seek, viewability and ad-break events and joins the
 * related tracker's item listeners. Each playlist item re-registers the time listener, picks the
 * next entry from the playlist or, past its end, from the related items, and passes that entry's
 * image and title on. Every time event stores the duration and position and re-runs
 * updateNextUpVisibility, which compares the position with the configured offset. Ad breaks,
 * seeks, errors, suppression and the close action hide the card, and playNextPlaylistItem reports
 * the click to the related tracker before starting the chosen item.
 */
package com.jwplayer.ui.overlay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.playback.PlaybackRateSetter;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.NextUpViewModel;
import com.jwplayer.ui.NextUpViewListener;
import com.longtailvideo.jwplayer.events.types.AdEvents;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SeekEvents;
import com.longtailvideo.jwplayer.events.types.ViewableEvents;

import player.events.AdEventSource;
import events.EventDispatcher;
import player.events.PlayerErrorEventSource;
import player.events.PlayerTimeEventSource;
import player.events.PlaylistEventSource;
import player.events.ViewabilityEventSource;
import model.PlayerModel;
import related.RelatedPlaylistController;
import relatedevents.ItemChangedEvent;
import relatedevents.PlaylistChangedEvent;
import app.playback2.SelectionListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class NextUpPresenter extends ControlsAwareViewModel
    implements AdvertisingEvents.OnAdBreakEndListener,
               AdvertisingEvents.OnAdBreakStartListener,
               VideoPlayerEvents.OnErrorListener,
               VideoPlayerEvents.OnPlaylistItemListener,
               VideoPlayerEvents.OnPlaylistListener,
               VideoPlayerEvents.OnSeekListener,
               VideoPlayerEvents.OnTimeListener,
               VideoPlayerEvents.OnViewableListener,
               NextUpViewModel, NextUpViewListener, RelatedPlaylistController.ItemListener
{
    /**
     * Threshold in the same units as the position: a positive value counts from the start, and
     * zero or a negative value counts from the end. When a percentage is configured, this field is
     * overwritten from the duration on each check.
     */
    private int nextUpOffset;
    /**
     * Percentage of the duration used to derive nextUpOffset; zero keeps the fixed offset from the
     * config.
     */
    private int nextUpOffsetPercentage;
    private MutableLiveData<String> thumbnailUrl;
    private MutableLiveData<String> title;
    private MutableLiveData<Integer> nextUpTimeRemaining;
    private PlaylistEventSource playlistEvents;
    private PlayerTimeEventSource playerTimeEvents;
    private ViewabilityEventSource viewabilityEvents;
    private AdEventSource adEvents;
    private PlayerModel uiLayer;
    private SelectionListener nextUpPlayer;
    private RelatedPlaylistController relatedTracker;
    private PlaybackRateSetter itemPlayer;
    /**
     * Main playlist, set by onPlaylist; onPlaylistItem indexes into it, so a playlist event must
     * arrive before the first item event.
     */
    private List<PlaylistItem> playlistItems;
    /**
     * Item the card advertises; null when neither list has an entry at currentIndex, and
     * updateNextUpVisibility then does nothing.
     */
    @Nullable
    private PlaylistItem nextUpItem;
    /**
     * Index of the next item in whichever list is active: one past the playing playlist item, or
     * zero after a related list arrives. It drives both selection and the one-item list sent to
     * the tracker.
     */
    private int currentIndex;
    /**
     * Set by closeNextUpView; while it is set, updateNextUpVisibility returns at once.
     */
    private boolean dismissed;
    /**
     * While true, the card is kept hidden and visibility changes from time updates are not
     * applied.
     */
    private boolean suppressed;
    /**
     * True between ad break start and end; it keeps the check from showing the card.
     */
    private boolean adBreakActive;
    private PlayerErrorEventSource errorEvents;
    private List<PlaylistItem> relatedItems = new ArrayList<>();
    /**
     * -1 means no time event has been seen yet, and in that state the check never decides to show
     * the card.
     */
    private double duration = -1;
    private double position = -1;
    /**
     * Last reported viewability, passed along with each feed report.
     */
    private boolean viewable = false;
    /**
     * True when nextUpItem comes from relatedItems rather than the playlist; it chooses the list
     * used by playNextPlaylistItem and getNextUpItems.
     */
    private boolean showingRelatedNextUps = false;
    /**
     * Truncated time left, as stored by the last visibility check; it is passed to
     * playRelatedItem.
     */
    private int timeRemaining;

    /**
     * Only stores collaborators and creates the live data; no listener is registered until attach.
     */
    public NextUpPresenter(@NonNull EventDispatcher eventDispatcher,
                           @NonNull PlaylistEventSource playlistEvents,
                           @NonNull PlayerTimeEventSource playerTimeEvents,
                           @NonNull ViewabilityEventSource viewabilityEvents,
                           AdEventSource adEventSource,
                           @NonNull PlayerModel uiLayer,
                           @NonNull SelectionListener nextUpPlayer,
                           @NonNull RelatedPlaylistController relatedTracker,
                           @NonNull PlaybackRateSetter itemPlayer,
                           @NonNull PlayerErrorEventSource errorEvents)
    {
        super(eventDispatcher);
        this.playlistEvents = playlistEvents;
        this.playerTimeEvents = playerTimeEvents;
        this.viewabilityEvents = viewabilityEvents;
        this.adEvents = adEventSource;
        this.uiLayer = uiLayer;
        this.nextUpPlayer = nextUpPlayer;
        this.relatedTracker = relatedTracker;
        this.itemPlayer = itemPlayer;
        this.thumbnailUrl = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        this.nextUpTimeRemaining = new MutableLiveData<>();
        this.errorEvents = errorEvents;
    }

    /**
     * Must run before any events arrive. It resets related mode and reads both offsets from the
     * config. The time listener is not added here but on each playlist item.
     */
    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);
        this.showingRelatedNextUps = false;
        relatedTracker.itemListeners.add(this);
        nextUpOffset = config.getNextUpOffset();
        nextUpOffsetPercentage = config.getNextUpOffsetPercentage();
        playlistEvents.addListener(PlaylistEvents.PLAYLIST, this);
        playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        errorEvents.addListener(PlayerEvents.ERROR, this);
        playerTimeEvents.addListener(SeekEvents.SEEK, this);
        viewabilityEvents.addListener(ViewableEvents.VIEWABLE, this);
        adEvents.addListener(AdEvents.AD_BREAK_START, this);
        adEvents.addListener(AdEvents.AD_BREAK_END, this);
    }

    /**
     * Passes on the item's image and title. A null item yields null for both, which happens after
     * the last item when nothing related follows.
     */
    private void updateMetadata(PlaylistItem item) {
        thumbnailUrl.q((item == null) ? null : item.getImage());
        title.q((item != null) ? item.getTitle() : null);
    }

    /**
     * Example: with duration 120 and an offset of -10, the card is due from position 110. With a
     * 10 percent setting and duration 200.7, the offset becomes 200 * 10 / 100 = 20, so it is due
     * from position 20.
     */
    private void updateNextUpVisibility(double position) {
        if (nextUpItem == null || dismissed) {
            return;
        }
        boolean shouldShow = false;
        // Before any time event, duration is -1, so shouldShow stays false.
        if (!(duration < 0)) {
            if (nextUpOffsetPercentage != 0) {
                // The duration is truncated before multiplying. The result replaces nextUpOffset,
                // so a non-zero percentage always overrides the fixed offset.
                nextUpOffset = ((int) duration * nextUpOffsetPercentage) / 100;
            }

            // If nextUpOffset is positive, calculate from the beginning of the video. If negative, calculate from the end
            // of the video
            shouldShow =
                    (nextUpOffset > 0)
                    ? (position >= nextUpOffset)
                    : (position >= (duration + (double) nextUpOffset));
        }
        // Truncates toward zero, so less than one unit left gives 0, which blocks showing below.
        timeRemaining = (int) (duration - position);
        // Update ui layer visibility only when not suppressed and there is a change of visibility
        if (!suppressed && (shouldShow != isUiLayerVisible().f())) {
            // Even when the card is due, it stays hidden in the last partial unit and during an ad
            // break.
            setUiLayerVisibility(shouldShow && (timeRemaining != 0) && !adBreakActive);

            // The tracker hears of the feed only when this check changes visibility in related
            // mode, not on every time update.
            if (shouldShow && showingRelatedNextUps) {
                relatedTracker.reportFeedShown("time", "nextup", currentIndex,
                                               getNextUpItems(), viewable, timeRemaining);
            }
        }
    }

    /**
     * Suppressing hides the card at once. Lifting suppression re-runs the check with the last
     * stored position, so the card can reappear without waiting for a new time event.
     */
    @Override
    public final void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
        if (suppressed) {
            setUiLayerVisibility(false);
        } else {
            updateNextUpVisibility(position);
        }
    }

    /**
     * Related tracker callback: refreshes the card's image and title from the tracker's item
     * without touching currentIndex or nextUpItem.
     */
    @Override
    public final void onItemChanged(ItemChangedEvent event)
    {
        updateMetadata(event.item);
    }

    /**
     * A non-empty related list switches to related mode and points the card at the list's first
     * entry.
     */
    @Override
    public final void onPlaylistChanged(PlaylistChangedEvent event)
    {
        // An empty list leaves related mode, the related items, nextUpItem and currentIndex as
        // they were.
        if(event.items.size() > 0) {
            this.showingRelatedNextUps = true;
            this.relatedItems = event.items;
            currentIndex = 0;
            nextUpItem = relatedItems.get(0);
        }
    }

    /**
     * Removes the registrations made in attach, plus the time listener that onPlaylistItem adds.
     */
    @Override
    public final void detach() {
        super.detach();
        relatedTracker.itemListeners.remove(this);
        playlistEvents.removeListener(PlaylistEvents.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
        playerTimeEvents.removeListener(SeekEvents.SEEK, this);
        playerTimeEvents.removeListener(SeekEvents.TIME, this);
        viewabilityEvents.removeListener(ViewableEvents.VIEWABLE, this);
        errorEvents.removeListener(PlayerEvents.ERROR, this);
        adEvents.removeListener(AdEvents.AD_BREAK_START, this);
        adEvents.removeListener(AdEvents.AD_BREAK_END, this);
    }

    /**
     * Drops references to the collaborators; release itself unregisters nothing, since that is
     * done by detach.
     */
    @Override
    public final void release() {
        super.release();
        playlistEvents = null;
        playerTimeEvents = null;
        viewabilityEvents = null;
        uiLayer = null;
        nextUpPlayer = null;
        relatedTracker = null;
        errorEvents = null;
        itemPlayer = null;
        adEvents = null;
    }

    /**
     * User close: hides the card and latches dismissed, so later time updates do not bring it
     * back.
     */
    @Override
    public final void closeNextUpView() {
        setUiLayerVisibility(false);
        dismissed = true;
    }

    @Override
    public final LiveData<Integer> getNextUpTimeRemaining() {
        return nextUpTimeRemaining;
    }

    @Override
    public final LiveData<String> getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public final LiveData<String> getTitle() {
        return title;
    }

    @Override
    public final boolean isShowingRelatedNextUps() {
        return showingRelatedNextUps;
    }

    /**
     * Clears the ad flag and re-checks with the last position, so a card that became due during
     * the ad can show.
     */
    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        adBreakActive = false;
        updateNextUpVisibility(position);
    }

    /**
     * Hides the card at once; the flag also stops later checks from showing it until the break
     * ends.
     */
    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        adBreakActive = true;
        setUiLayerVisibility(false);
    }

    /**
     * Hides the card only if it is currently visible.
     */
    @Override
    public final void onError(ErrorEvent event) {
        if (isUiLayerVisible().f()) {
            setUiLayerVisibility(false);
        }
    }

    /**
     * A new playlist leaves related mode; the next item is chosen on the following playlist item
     * event.
     */
    @Override
    public final void onPlaylist(PlaylistEvent event) {
        this.showingRelatedNextUps = false;
        this.playlistItems = event.getPlaylist();
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event)
    {
        // Re-register so the time listener is attached exactly once
        playerTimeEvents.removeListener(SeekEvents.TIME, this);
        playerTimeEvents.addListener(SeekEvents.TIME, this);

        // Each new item starts with the card hidden.
        setUiLayerVisibility(false);
        currentIndex = event.getIndex() + 1;
        // Example: in a three-item playlist, item index 2 gives currentIndex 3, which equals the
        // size, so nothing follows in the playlist.
        nextUpItem = (currentIndex == playlistItems.size()) ? null : playlistItems.get(currentIndex);
        // Related mode follows the list the next item comes from.
        showingRelatedNextUps = false;
        // Related items are tried only when the playlist is exhausted, at the same currentIndex.
        // With three playlist items and five related items, the last playlist item offers related
        // item 3; with three or fewer related items, nothing is offered.
        if(nextUpItem == null && relatedItems.size() > 0) {
            nextUpItem = (currentIndex >= relatedItems.size())? null : relatedItems.get(currentIndex);
            showingRelatedNextUps = nextUpItem != null;
        }
        updateMetadata(nextUpItem);
    }

    /**
     * A seek hides the card. The next time update shows it again if it is still due, because
     * visible and due then differ.
     */
    @Override
    public final void onSeek(SeekEvent event) {
        setUiLayerVisibility(false);
    }

    /**
     * Stores the latest duration and position before the check, so other callers of
     * updateNextUpVisibility reuse them.
     */
    @Override
    public final void onTime(TimeEvent event) {
        duration = event.getDuration();
        position = event.getPosition();
        updateNextUpVisibility(event.getPosition());

        // Same truncated value the check stored in the field, passed on here for the countdown.
        int timeRemaining = (int) (duration - position);
        nextUpTimeRemaining.q(timeRemaining);

        // Hides the card when less than one unit remains.
        if (timeRemaining == 0) {
            setUiLayerVisibility(false);
        }
    }

    @Override
    public final void onViewable(ViewableEvent event) {
        viewable = event.getViewability();
    }

    /**
     * Reports the click with the one-item list at currentIndex. It then either plays the related
     * item through the playback setter with the remaining time, or hands the playlist index to the
     * selection listener. The card is hidden in both cases.
     */
    @Override
    public final void playNextPlaylistItem() {
        if(showingRelatedNextUps && relatedItems.size() > 0) {
            PlaylistItem relatedItem = relatedItems.get(currentIndex);
            relatedTracker.reportFeedClick("nextup",
                                           currentIndex,
                                           getNextUpItems(),
                                           relatedItem,
                                           viewable);
            itemPlayer.playRelatedItem(relatedItem, currentIndex, timeRemaining);
        }
        else
        {
            relatedTracker.reportFeedClick("nextup",
                                           currentIndex,
                                           getNextUpItems(),
                                           playlistItems.get(currentIndex),
                                           viewable);

            nextUpPlayer.onSelected(currentIndex);
        }

        setUiLayerVisibility(false);
    }

    /**
     * Returns a one-element view of the active list at currentIndex; currentIndex must be below
     * that list's size, or subList throws.
     */
    private List<PlaylistItem> getNextUpItems()
    {
        return showingRelatedNextUps? relatedItems.subList(currentIndex, currentIndex + 1) : playlistItems.subList(currentIndex,
                                                                                                                   currentIndex + 1);
    }
}
