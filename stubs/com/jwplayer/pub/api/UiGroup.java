// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api;

/** Groups of the player's built-in UI that UiConfig can show or hide. */
public enum UiGroup {
    OVERLAY,
    CONTROLBAR,
    CENTER_CONTROLS,
    NEXT_UP,
    ERROR,
    PLAYLIST,
    CHAPTERS,
    SETTINGS_MENU,
    SETTINGS_QUALITY_SUBMENU,
    SETTINGS_AUDIOTRACKS_SUBMENU,
    SETTINGS_CAPTIONS_SUBMENU,
    SETTINGS_PLAYBACK_SUBMENU,
    CASTING_MENU,
    ADS_CONTROL,
    LOGO_VIEW,
    PLAYER_CONTROLS_CONTAINER,
    SIDE_SEEK
}
