// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.fullscreen;

import android.view.ViewGroup;

/** Receives the player's fullscreen requests and applies them to the host's layout. */
public interface FullscreenHandler {
    void onFullscreenRequested();

    void onFullscreenExitRequested();

    void onAllowRotationChanged(boolean allowRotation);

    void updateLayoutParams(ViewGroup.LayoutParams params);

    void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags);

    void onAllowFullscreenPortraitChanged(boolean allowFullscreenPortrait);
}
