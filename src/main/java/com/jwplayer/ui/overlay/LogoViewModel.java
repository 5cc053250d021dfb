/*
 * Controls the visibility of the player's logo overlay from the logo configuration and from ad
 * breaks. attach reads the LogoConfig from the player configuration, and both logoVisible and the
 * UI layer follow whether that config is present. An ad break start hides the layer, and the
 * break's end shows it again only when a config exists. hide acts only when the config fades;
 * setLogoVisible acts when the config fades or when there is no config at all.
 */
package com.jwplayer.ui.overlay;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.configuration.LogoConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.ui.MenuRegistry;
import com.jwplayer.ui.UiLayerBridge;
import com.jwplayer.ui.state.PlayerUiStateTracker;
import com.longtailvideo.jwplayer.events.types.AdEvents;

import player.events.AdEventSource;
import player.events.EventBus;

import state.PlayerSettings;

public final class LogoViewModel extends BaseUiLayerMenu implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener {
    public LogoConfig logoConfig;
    private AdEventSource adBreakEvents;
    /**
     * Starts as false and changes only in attach, where it becomes true exactly when the
     * configuration carries a LogoConfig.
     */
    public androidx.lifecycle.g0_2<Boolean> logoVisible;

    public LogoViewModel(@NonNull PlayerUiStateTracker playerUiStateTracker, @NonNull UiLayerBridge uiLayerBridge, @NonNull MenuRegistry menuRegistry, @NonNull EventBus eventBus, @NonNull AdEventSource adEventSource, @NonNull PlayerSettings playerSettings) {
        super(eventBus, menuRegistry, playerUiStateTracker, uiLayerBridge, playerSettings);
        this.adBreakEvents = adEventSource;
        this.logoVisible = new androidx.lifecycle.g0_2<>(Boolean.FALSE);
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.logoConfig = playerConfig.getLogoConfig();
        this.logoVisible.q(Boolean.valueOf(this.logoConfig != null));
        setUiLayerVisibility(Boolean.valueOf(this.logoConfig != null));
        this.adBreakEvents.addListener(AdEvents.AD_BREAK_START, this);
        this.adBreakEvents.addListener(AdEvents.AD_BREAK_END, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.adBreakEvents.removeListener(AdEvents.AD_BREAK_START, this);
        this.adBreakEvents.removeListener(AdEvents.AD_BREAK_END, this);
    }

    // The logo is only hidden when its configuration asks for fading.
    @Override
    public final void hide() {
        LogoConfig logoConfig = this.logoConfig;
        if (logoConfig != null && logoConfig.isFades()) {
            super.hide();
        }
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        Boolean valueOf;
        // A null config means there is no logo to bring back after the ad break, so the layer
        // stays hidden.
        if (this.logoConfig != null) {
            valueOf = Boolean.TRUE;
        } else {
            valueOf = Boolean.FALSE;
        }
        setUiLayerVisibility(valueOf);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        setUiLayerVisibility(Boolean.FALSE);
    }

    @Override
    public final void release() {
        super.release();
        this.adBreakEvents = null;
    }

    public final void setLogoVisible(boolean visible) {
        LogoConfig logoConfig = this.logoConfig;
        // A non-fading logo ignores this call and keeps the visibility set in attach or by the ad
        // handlers; with no config at all the call still goes through.
        if (logoConfig == null || logoConfig.isFades()) {
            setUiLayerVisibility(Boolean.valueOf(visible));
            if (visible) {
                // A visible request also calls show, while a hidden request only sets the layer
                // visibility and never calls hide.
                show();
            }
        }
    }
}
