/*
 * Kinds 0 to 2 pass a Boolean to AudiotracksSubmenuView, ControlbarView and MenuView respectively.
 * Any other kind hands an Event2 to FragmentEventHandler, with the target cast to
 * androidx.fragment.app.o_2. Because the target is typed Object, views and that fragment type can
 * share this one observer class.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.sydarix.qub.toolbox.Event2;
import com.sydarix.qub.toolbox.FragmentEventHandler;

public final class MultiSourceObserver implements Observer {
    public final int kind;
    public final Object target;

    public MultiSourceObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                AudiotracksSubmenuView.f((AudiotracksSubmenuView) obj2, (Boolean) obj);
                return;
            case 1:
                ControlbarView.s((ControlbarView) obj2, (Boolean) obj);
                return;
            case 2:
                MenuView.d((MenuView) obj2, (Boolean) obj);
                return;
            default:
                FragmentEventHandler.handle((androidx.fragment.app.o_2) obj2, (Event2) obj);
                return;
        }
    }
}
