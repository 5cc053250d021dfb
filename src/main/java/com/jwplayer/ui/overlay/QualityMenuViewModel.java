/*
 * Feeds the quality submenu from player quality events: a levels event replaces the level list and
 * picks the selected level, trying to keep the level chosen before the list changed; a
 * levels-changed event moves the selection by index; a visual-quality event rewrites the label;
 * and a new playlist item clears the list. Choosing a level sends its list position to
 * qualityController. The menu icon flag becomes true only when an event finds more than one level,
 * and attach and detach add and remove the four listeners.
 */
package com.jwplayer.ui.overlay;

import androidx.appcompat.widget.f1_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.QualityLevelMenuViewModel;

import com.jwplayer.controllers.QualityController;
import com.jwplayer.ui.MenuRegistry;
import com.longtailvideo.jwplayer.player.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.player.events.types.QualityEventType;
import player.events.EventBus;
import player.events.PlaylistEventSource;
import player.events.QualityEventSource;
import settings.CaptionsSettings;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QualityMenuViewModel extends ListViewModel implements
        QualityLevelMenuViewModel,
        VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnLevelsChangedListener,
        VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnVisualQualityListener {

    private QualityEventSource levelEvents;
    private PlaylistEventSource playlistEvents;
    private CaptionsSettings labelProvider;

    private androidx.lifecycle.g0_2<String> visualQualityLabelData;

    private QualityController qualityController;
    /**
     * Prefix of the visual quality label; attach replaces it with the provider's text.
     */
    public String AUTO_LABEL = "Auto";


    public QualityMenuViewModel(@NonNull CaptionsSettings labelProvider, @NonNull QualityEventSource levelEvents, @NonNull PlaylistEventSource playlistEvents, @NonNull EventBus eventBus, @NonNull MenuRegistry menuRegistry, QualityController qualityController) {
        super(eventBus, UiGroup.SETTINGS_QUALITY_SUBMENU, menuRegistry);
        this.labelProvider = labelProvider;
        this.levelEvents = levelEvents;
        this.playlistEvents = playlistEvents;
        this.qualityController = qualityController;
        this.visualQualityLabelData = new androidx.lifecycle.g0_2<>();
    }

    @Override
    public void onItemChanged(Object item) {
        // Casts the generic menu item and routes it through onItemSelected, so both entry points
        // reach the controller.
        onItemSelected((QualityLevel) item);
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        this.AUTO_LABEL = labelProvider.getAutoQualityLabel();
        this.levelEvents.addListener(QualityEventType.LEVELS, this);
        this.levelEvents.addListener(QualityEventType.LEVELS_CHANGED, this);
        this.levelEvents.addListener(QualityEventType.VISUAL_QUALITY, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // Until a levels event arrives, the label shows only the auto text and the menu icon stays
        // hidden.
        this.visualQualityLabelData.q(AUTO_LABEL);
        this.available.q(Boolean.FALSE);
    }

    private boolean hasMultipleLevels() {
        // True only for two or more levels; a null or single-level list hides the icon.
        return (this.itemList.f() != null) && this.itemList.f().size() > 1;
    }

    @Override
    public void detach() {
        super.detach();
        this.levelEvents.removeListener(QualityEventType.LEVELS, this);
        this.levelEvents.removeListener(QualityEventType.LEVELS_CHANGED, this);
        this.levelEvents.removeListener(QualityEventType.VISUAL_QUALITY, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // Clearing the list and selection leaves nothing from this session for the next attach.
        this.itemList.q(null);
        currentlySelectedItem.q(null);
    }


    @Override
    public void release() {
        super.release();
        this.levelEvents = null;
        this.playlistEvents = null;
        this.labelProvider = null;
        this.qualityController = null;
    }

    @Override
    @NonNull
    public androidx.lifecycle.c0_2<String> getVisualQualityLabel() {
        return this.visualQualityLabelData;
    }

    @Override
    public androidx.lifecycle.c0_2<Boolean> isMenuIconVisible() {
        return this.available;
    }

    @Override
    public void onItemSelected(QualityLevel item) {
        // Records the selection, then sends the item's position in the current list; an item not
        // in the list gives -1, and nothing is sent.
        super.onItemChanged(item);
        int position = ((List) this.itemList.f()).indexOf(item);
        if (position >= 0 && position < ((List) this.itemList.f()).size()) {
            this.qualityController.setQualityLevel(position);
        }
    }

    @Override
    public void onLevels(LevelsEvent levelsEvent) {
        // Without a previous selection the player's current index is used unchanged.
        int qualityLevelIndex = levelsEvent.getCurrentQualityIndex();
        if(currentlySelectedItem.f() != null) {
            QualityLevel previousLevel = (QualityLevel) currentlySelectedItem.f();
            List<QualityLevel> newLevels = levelsEvent.getLevels();
            qualityLevelIndex = levelsEvent.getCurrentQualityIndex();
            OuterLoop:
            {
                // look for a level with the same label, resolution or bitrate text
                for(QualityLevel newLevel : newLevels) {
                    String resolutionText = newLevel.getLabel();
                    String previousResolutionText = previousLevel.getLabel();
                    // A new level matches the previous one by equal label, else by the same first
                    // resolution token, else by the same first bitrate token, both compared
                    // ignoring case. Example: labels 720p HD and 720p both yield 720p and match;
                    // 800 kbps and 800 kbps Low both yield 800 kbps and match.
                    if(!resolutionText.equals(previousResolutionText)) {
                        String resolution = getValueInComparableForm(resolutionPattern, resolutionText);
                        String previousResolution = getValueInComparableForm(resolutionPattern, previousResolutionText);
                        // An empty token means the label has no such value and never counts as a
                        // match.
                        if (resolution.isEmpty() || previousResolution.isEmpty() || !resolution.equalsIgnoreCase(previousResolution)) {
                            String bitrate = getValueInComparableForm(bitratePattern, resolutionText);
                            String previousBitrate = getValueInComparableForm(bitratePattern, previousResolutionText);
                            if (bitrate.isEmpty() || previousBitrate.isEmpty() || !bitrate.equalsIgnoreCase(previousBitrate)) {
                                continue;
                            }
                        }
                    }
                    // The controller is told only when the matching level's track index differs
                    // from the player's current level, so no redundant switch is issued.
                    if(levelsEvent.getCurrentQualityIndex() != newLevel.getTrackIndex()) {
                        this.qualityController.setQualityLevel(newLevel.getTrackIndex());
                    }
                    // The match's track index is then used as a position in the new level list to
                    // pick the selection.
                    qualityLevelIndex = newLevel.getTrackIndex();
                    break OuterLoop;
                }
                // otherwise fall back to a level with the same bitrate
                for(QualityLevel level : newLevels) {
                    if(previousLevel.getBitrate() == level.getBitrate()) {
                        if(levelsEvent.getCurrentQualityIndex() != level.getTrackIndex()) {
                            this.qualityController.setQualityLevel(level.getTrackIndex());
                        }
                        qualityLevelIndex = level.getTrackIndex();
                        break OuterLoop;
                    }
                }
            }
        }
        // If nothing matched, the event's current index is kept; an index outside the new list
        // leaves the previous selection in place.
        List<QualityLevel> item = levelsEvent.getLevels();
        if (qualityLevelIndex >= 0 && qualityLevelIndex < item.size()) {
            this.currentlySelectedItem.q(item.get(qualityLevelIndex));
        }
        this.itemList.q(levelsEvent.getLevels());
        this.available.q(hasMultipleLevels());
    }

    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so 720P and 720p both match; the bitrate pattern accepts
     * one optional space before kbps, and that space is part of the captured token.
     */
    private static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", 2);
    private static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", 2);

    private String getValueInComparableForm(Pattern pattern, String processString) {
        // Returns the first match of group 1, or an empty string when the text has none.
        Matcher m = pattern.matcher(processString);
        if (m.find()) {
            return m.group(1);
        } else {
            return "";
        }
    }
    
    @Override
    public void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
        // Ignored until a levels event has supplied a list; an out-of-range index keeps the
        // previous selection, and the icon flag is refreshed either way.
        if (this.itemList.f() != null) {
            List<QualityLevel> items = (List) this.itemList.f();
            int qualityLevelIndex = levelsChangedEvent.getCurrentQualityIndex();
            if (qualityLevelIndex >= 0 && qualityLevelIndex < items.size()) {
                this.currentlySelectedItem.q(items.get(qualityLevelIndex));
            }
        }
        this.available.q(hasMultipleLevels());
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItem) {

        // Levels of the previous item no longer apply, so the list is cleared and the icon hidden
        // until the next levels event.
        this.itemList.q(null);
        this.available.q(Boolean.FALSE);
    }

    @Override
    public void onVisualQuality(VisualQualityEvent event) {
        QualityLevel level = event.getQualityLevel();
        // Only in AUTO mode with an adaptive or initial switch is the level's label appended; a
        // manual choice or any other reason shows the auto text alone.
        boolean isAdaptiveSwitch = event.getReason() == VisualQualityEvent.Reason.AUTO || event.getReason() == VisualQualityEvent.Reason.INITIAL;
        String visualQualityString = this.AUTO_LABEL;
        if (event.getMode() == VisualQualityEvent.Mode.AUTO && isAdaptiveSwitch) {
            visualQualityString = f1_2.d(visualQualityString, " - ").append(level.getLabel()).toString();
        }
        this.visualQualityLabelData.q(visualQualityString);
        this.available.q(hasMultipleLevels());
    }
}
