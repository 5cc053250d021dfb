package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import z5.a_2;

/**
 * The single ComposeView is both the only field and the root.
 */
public final class ComposeCardBinding implements a_2 {
    @j.n0_2
    public final ComposeView composeView;

    public ComposeCardBinding(@j.n0_2 ComposeView root) {
        composeView = root;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return composeView;
    }
}
