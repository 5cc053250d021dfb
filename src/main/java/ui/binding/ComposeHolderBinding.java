/*
 * Wraps one ComposeView as the layout root; getRoot returns it as a plain View, so use the
 * composeView field for Compose calls.
 */
package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;

public final class ComposeHolderBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeHolderBinding(@NonNull ComposeView root) {
        composeView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return composeView;
    }
}
