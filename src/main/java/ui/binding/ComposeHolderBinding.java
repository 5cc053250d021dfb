package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import z5.a_2;

/**
 * Wraps one ComposeView, which getRoot returns as the root.
 */
public final class ComposeHolderBinding implements a_2 {
    @j.n0_2
    public final ComposeView composeView;

    public ComposeHolderBinding(@j.n0_2 ComposeView root) {
        composeView = root;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return composeView;
    }
}
