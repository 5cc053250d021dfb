/*
 * Wraps a single ComposeView that is both the only referenced view and the root, so getRoot
 * returns the constructor argument unchanged.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeBinding2 implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeBinding2(@NonNull ComposeView rootView) {
        this.composeView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return composeView;
    }
}
