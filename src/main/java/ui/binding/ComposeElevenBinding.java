/*
 * Wraps a ComposeView the caller has already created. The binding inflates nothing and looks
 * nothing up, and getRoot returns the view typed as View.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_card_eleven_compose: the ComposeView is the whole layout, so getRoot returns
 * the same object as composeView.
 */
public final class ComposeElevenBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeElevenBinding(@NonNull ComposeView rootView) {
        this.composeView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return composeView;
    }
}
