/*
 * Feeds the settings submenu with the configured playback rates and applies the one the user
 * picks. attach and each playlist item rebuild the rate strings, mark the player's current rate as
 * selected, and decide whether the submenu is enabled. A selection is parsed back to a float and
 * handed to the rate setter, while rate-change events from the player update the selected entry.
 * The menu icon follows the enabled flag, and time events hide it while the duration is -1.
 */
package com.jwplayer.ui.overlay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.playback.PlaybackRateSetter;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel;
import com.jwplayer.ui.MenuRegistry;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SeekEvents;

import model.PlayerModel;
import events.EventDispatcher;
import player.events.PlayerErrorEventSource;
import player.events.PlayerTimeEventSource;
import player.events.PlaylistEventSource;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A view model that restricts selection specifically to Playback Rate values
 */
public final class PlaybackRatesMenuPresenter extends ListViewModel
        implements PlaybackRatesMenuViewModel, VideoPlayerEvents.OnPlaybackRateChangedListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnTimeListener {

    /**
     * Not cleared in release, unlike the other references.
     */
    private final PlaybackRateSetter rateSetter;
    private PlayerErrorEventSource rateEvents;
    private PlayerTimeEventSource timeEvents;
    private PlayerModel uiContext;
    private PlaylistEventSource playlistEvents;
    /**
     * Last duration seen by onTime, so repeated events with the same duration are ignored. It
     * starts at 0, so a first event reporting 0 changes nothing.
     */
    private double lastDuration = 0;

    /**
     * True only when there is more than one rate and the UI config allows the submenu.
     */
    private boolean submenuEnabled = false;
    private MutableLiveData<Boolean> menuIconVisibleData = new MutableLiveData<>();

    public PlaybackRatesMenuPresenter(@NonNull PlayerModel uiContext,
                                      @NonNull PlaybackRateSetter rateSetter,
                                      @NonNull PlayerErrorEventSource rateEvents,
                                      @NonNull PlaylistEventSource playlistEvents,
                                      @NonNull PlayerTimeEventSource timeEvents,
                                      @NonNull EventDispatcher eventDispatcher,
                                      @NonNull MenuRegistry menuRegistry)
    {
        super(eventDispatcher, UiGroup.SETTINGS_PLAYBACK_SUBMENU, menuRegistry);
        this.uiContext = uiContext;
        this.rateSetter = rateSetter;
        this.rateEvents = rateEvents;
        this.timeEvents = timeEvents;
        this.playlistEvents = playlistEvents;
    }

    /**
     * Generic list callback: it casts the item to String, so items must be the rate strings built
     * in populateRates.
     */
    @Override
    public final void onItemChanged(Object item) {
        onItemSelected((String) item);
    }

    /**
     * Pulls playback rates out of the {@code config}, registers to listen for playback rate changes,
     * and sets the last-used playback rate to be selected
     */
    @Override
    public void attach(PlayerConfig config)
    {
        super.attach(config);
        menuIconVisibleData.q(false);
        rateEvents.addListener(PlayerEvents.PLAYBACK_RATE_CHANGED, this);
        playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        timeEvents.addListener(SeekEvents.TIME, this);

        populateRates(config);
    }

    /**
     * Each rate becomes String.valueOf of a double, so 1 becomes "1.0". These strings are what
     * onItemSelected later parses.
     */
    private void populateRates(PlayerConfig config) {
        List<String> rates = new ArrayList<>();
        Arrays.sort(config.getPlaybackRates());
        for (double rate : config.getPlaybackRates()) {
            rates.add(String.valueOf(rate));
        }

        itemList.q(rates);
        currentlySelectedItem.q(String.valueOf(uiContext.stateRef.playbackRate));
        // A single rate leaves nothing to choose, so the submenu and its icon stay off.
        submenuEnabled = rates.size() > 1 && config.getUiConfig()
                                                   .isPlaybackRatesSubMenuDisplayed();
        menuIconVisibleData.q(submenuEnabled);
    }

    /**
     * Removes the three listeners added in attach.
     */
    @Override
    public void detach() {
        super.detach();
        rateEvents.removeListener(PlayerEvents.PLAYBACK_RATE_CHANGED, this);
        timeEvents.removeListener(SeekEvents.TIME, this);
        playlistEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
    }

    /**
     * Drops the event sources and model; rateSetter stays.
     */
    @Override
    public void release()
    {
        super.release();
        playlistEvents = null;
        timeEvents = null;
        rateEvents = null;
        uiContext = null;
    }

    @Override
    @NonNull
    public LiveData<Boolean> isMenuIconVisible() {
        return menuIconVisibleData;
    }

    /**
     * This override manually passes data along, adding the additional necessary step of converting
     * {@code item} to a playback rate
     *
     * @param item The selected value
     */
    @Override
    public void onItemSelected(String item) {
        // Calls the superclass's onItemChanged, not the override above, which would route back
        // here. A null item still reaches the superclass but sets no rate.
        super.onItemChanged(item);
        if(item != null) {
            // Float.parseFloat throws on a string that is not a number, so selected items must
            // come from the built list.
            rateSetter.setPlaybackRate(Float.parseFloat(item));
            currentlySelectedItem.q(item);
        }
    }

    /**
     * Keeps the selection in step with the rate the player reports, and applies the enabled flag
     * to the icon again.
     */
    @Override
    public void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
        currentlySelectedItem.q(String.valueOf(event.getPlaybackRate()));
        menuIconVisibleData.q(submenuEnabled);
    }

    /**
     * Rebuilds from the config held by the player model, so a new item picks up the rates and the
     * player's current rate. The icon is first given false and then the recomputed flag.
     */
    @Override
    public void onPlaylistItem(PlaylistItemEvent event)
    {
        menuIconVisibleData.q(false);
        populateRates(uiContext.stateRef.config);
    }

    /**
     * Example: after an event with duration 120, further events at 120 return early. A change to
     * -1 hides the icon, and a later known duration shows it again if the submenu is enabled.
     */
    @Override
    public void onTime(TimeEvent event)
    {
        double currentDuration = event.getDuration();
        if(currentDuration == lastDuration) return;

        lastDuration = currentDuration;
        menuIconVisibleData.q(currentDuration != -1 && submenuEnabled);
    }
}
