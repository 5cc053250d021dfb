/*
 * Routes LiveData changes to a static handler chosen by the tag given at construction. Tags 0 to 3
 * go to the settings, center controls, logo and quality submenu handlers, and any other tag goes
 * to the video player fragment. The target and the value are cast to the type that handler
 * expects, so a target or value of the wrong type throws ClassCastException when a change arrives.
 */
package com.jwplayer.ui.overlay;

import androidx.lifecycle.Observer;

import com.brightcove.player.model.Video;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.LogoView;
import com.jwplayer.ui.views.QualitySubmenuView;

import videoplayer.brightcove.BrightcoveVideoPlayerFragment;

public final class DispatchingObserver implements Observer<Object> {
    public final int tag;
    public final Object target;

    public DispatchingObserver(Object owner, int tag) {
        this.tag = tag;
        this.target = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.tag) {
            case 0:
                SettingsMenuController.dispatchPlaybackRateChanged((SettingsMenuController) this.target, value);
                return;
            case 1:
                CenterControlsView.onFlagChanged((CenterControlsView) this.target, (Boolean) value);
                return;
            case 2:
                LogoView.onFlagChanged((LogoView) this.target, (Boolean) value);
                return;
            case 3:
                QualitySubmenuView.onFlagChanged((QualitySubmenuView) this.target, (Boolean) value);
                return;
            // Every tag outside 0 to 3, negative ones included, reaches this branch.
            default:
                BrightcoveVideoPlayerFragment.forwardVideoLoaded((BrightcoveVideoPlayerFragment) this.target, (Video) value);
                return;
        }
    }
}
