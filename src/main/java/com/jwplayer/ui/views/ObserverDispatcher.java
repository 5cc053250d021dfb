/*
 * Routes by kind: a Double to ControlbarView for kind 0, and a HashMap to MenuView for kind 1. For
 * any other kind, a VideoPlayerParams goes to the item-selection handler of a VideoStreamFragment.
 * The target is typed Object, so a fragment can share this class with views.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.sydarix.qub.toolbox.live.VideoStreamFragment;
import app.player8.VideoPlayerParams;

import java.util.HashMap;

public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ControlbarView.n((ControlbarView) obj2, (Double) obj);
                return;
            case 1:
                MenuView.i((MenuView) obj2, (HashMap) obj);
                return;
            default:
                VideoStreamFragment.onItemSelected((VideoStreamFragment) obj2, (VideoPlayerParams) obj);
                return;
        }
    }
}
