/*
 * Wraps one ComposeView as a view binding; getRoot returns it typed as ComposeView, so callers can
 * set Compose content without casting.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeBinding implements ViewBinding {

    @NonNull
    public final ComposeView composeView;

    public ComposeBinding(@NonNull ComposeView composeView) {
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public ComposeView getRoot() {
        return composeView;
    }
}
