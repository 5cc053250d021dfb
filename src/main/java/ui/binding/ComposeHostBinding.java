/*
 * Wraps a single ComposeView that is the entire layout; getRoot returns it as ComposeView, so
 * Compose content can be set without casting.
 */
package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Compose host.
 */
public final class ComposeHostBinding implements ViewBinding {
    @NonNull
    public final ComposeView rootView;

    public ComposeHostBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }
}
