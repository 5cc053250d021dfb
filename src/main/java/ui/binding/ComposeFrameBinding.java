/*
 * Wraps one ComposeView that is the whole layout; getRoot narrows the ViewBinding return type to
 * ComposeView so callers need no cast.
 */
package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Compose view wrapper.
 */
public final class ComposeFrameBinding implements ViewBinding {
    @NonNull
    public final ComposeView rootView;

    public ComposeFrameBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }
}
