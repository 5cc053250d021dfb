package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import j.n0_2;
import z5.a_2;

/**
 * Compose view wrapper.
 */
public final class ComposePanelBinding implements a_2 {
    @n0_2
    public final ComposeView rootView;

    /**
     * The ComposeView is the whole layout, and getRoot returns this same object.
     */
    public ComposePanelBinding(@n0_2 ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
