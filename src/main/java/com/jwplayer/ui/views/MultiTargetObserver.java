/*
 * Forwards observed values to one of four static handlers chosen by kind. Kind 0 receives the
 * value as a String and the other kinds receive it as a Boolean. The target type is
 * KeyEvent.Callback because both views and activities implement it, so one field can hold either.
 */
package com.jwplayer.ui.views;

import android.view.KeyEvent;

import com.sydarix.qub.connect.presentation.DeleteProfileActivity;

// Routes an observed value to one of several targets, selected by kind.
public final class MultiTargetObserver implements androidx.lifecycle.Observer {
    public final int kind;
    /**
     * Cast to the concrete view or activity type inside onChanged, so its runtime type must match
     * the kind.
     */
    public final KeyEvent.Callback target;

    public MultiTargetObserver(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                CenterControlsView.onTextChanged((CenterControlsView) target, (String) value);
                break;
            case 1:
                ControlsContainerView.onStateChanged((ControlsContainerView) target, (Boolean) value);
                break;
            case 2:
                PlaylistView.onStateChanged((PlaylistView) target, (Boolean) value);
                break;
            default:
                DeleteProfileActivity.onResultChanged((DeleteProfileActivity) target, (Boolean) value);
                break;
        }
    }
}
