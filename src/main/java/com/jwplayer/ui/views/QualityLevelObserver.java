/*
 * An observer over a ViewGroup target. Kind 0 sends a Boolean to CenterControlsView and kind 1 a
 * Boolean to LogoView. Any other kind sends a QualityLevel to QualitySubmenuView. Only the default
 * branch expects a non-Boolean value, so its LiveData must emit QualityLevel objects.
 */
package com.jwplayer.ui.views;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public final class QualityLevelObserver implements Observer {
    public final int kind;
    public final ViewGroup target;

    public QualityLevelObserver(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewGroup viewGroup = this.target;
        switch (this.kind) {
            case 0:
                CenterControlsView.i((CenterControlsView) viewGroup, (Boolean) obj);
                return;
            case 1:
                LogoView.e((LogoView) viewGroup, (Boolean) obj);
                return;
            default:
                QualitySubmenuView.g((QualitySubmenuView) viewGroup, (QualityLevel) obj);
                return;
        }
    }
}
