package com.jwplayer.ui.views;

import android.view.View;

import androidx.lifecycle.Observer;

import com.sydarix.qub.common.user.UserRegionEnum;
import com.sydarix.qub.toolbox.ViewBooleanBinder;

import app.region.select.UserRegionAdapter;

import java.util.List;

/**
 * A five-way dispatcher: a List to AudiotracksSubmenuView for kind 0, a Double to ControlbarView
 * for kind 1, a Boolean to MenuView for kind 2, and a Boolean applied to a plain View through
 * ViewBooleanBinder for kind 3. Any other kind passes a UserRegionEnum to a UserRegionAdapter.
 * Because the target is typed Object, one class serves views and an adapter.
 */
public final class MultiValueObserver implements Observer {
    public final int kind;
    public final Object target;

    public MultiValueObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                // The raw List cast does not check element types.
                AudiotracksSubmenuView.e((AudiotracksSubmenuView) obj2, (List) obj);
                return;
            case 1:
                ControlbarView.i((ControlbarView) obj2, (Double) obj);
                return;
            case 2:
                MenuView.h((MenuView) obj2, (Boolean) obj);
                return;
            case 3:
                ViewBooleanBinder.apply((View) obj2, (Boolean) obj);
                return;
            default:
                UserRegionAdapter.onRegionUpdated((UserRegionAdapter) obj2, (UserRegionEnum) obj);
                return;
        }
    }
}
