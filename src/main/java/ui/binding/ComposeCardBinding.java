/*
 * Binding whose only view is a ComposeView root; getRoot returns it typed as ComposeView, so
 * callers can set Compose content without a cast.
 */
package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;

public final class ComposeCardBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeCardBinding(@NonNull ComposeView root) {
        composeView = root;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return composeView;
    }
}
