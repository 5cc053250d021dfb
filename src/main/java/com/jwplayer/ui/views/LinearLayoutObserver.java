/*
 * An observer for two LinearLayout-based menus. Kind 0 passes an AudioTrack value to
 * AudiotracksSubmenuView, and any other kind passes a UiGroup to MenuView. The layout and the
 * value are both cast per call, so the kind must match both the view and the observed type.
 */
package com.jwplayer.ui.views;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.audio.AudioTrack;

public final class LinearLayoutObserver implements Observer {
    public final int kind;
    public final LinearLayout target;

    public LinearLayoutObserver(LinearLayout linearLayout, int i) {
        this.kind = i;
        this.target = linearLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        LinearLayout linearLayout = this.target;
        switch (this.kind) {
            case 0:
                AudiotracksSubmenuView.h((AudiotracksSubmenuView) linearLayout, (AudioTrack) obj);
                return;
            default:
                MenuView.e((MenuView) linearLayout, (UiGroup) obj);
                return;
        }
    }
}
