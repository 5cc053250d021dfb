/*
 * Observer that forwards values to a ChaptersView, a SideSeekView or BaseSplashActivity's
 * config-state handler, chosen by the stored index.
 */
package com.jwplayer.ui.views;

import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.sydarix.qub.common.configuration.ConfigState;

import java.util.List;

import app.splash.BaseSplashActivity;

public final class p0_2 implements Observer {
    public final int a;
    /**
     * KeyEvent.Callback is the one type the constructor accepts; Android's View and Activity both
     * implement it, so view and activity targets fit in this one field.
     */
    public final KeyEvent.Callback b;


    public p0_2(android.view.KeyEvent.Callback target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Index 0 expects a List, 1 a Boolean, and any other index a ConfigState.
        switch(this.a) {
            case 0: {
                ChaptersView.b(((ChaptersView)this.b), ((List)value));
                break;
            }
            case 1: {
                SideSeekView.b(((SideSeekView)this.b), ((Boolean)value));
                break;
            }
            default: {
                BaseSplashActivity.onConfigStateChanged(((BaseSplashActivity)this.b), ((ConfigState)value));
            }
        }
    }

}
