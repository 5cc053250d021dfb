/*
 * Inflates layout item_card_four, whose root is a ComposeView, and wraps it; getRoot returns that
 * view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.netcosports.andjdm.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCardFourBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    public ItemCardFourBinding(@NonNull ComposeView root) {
        composeView = root;
    }

    @NonNull
    public static ItemCardFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout parameters, and the layout's own
        // root is returned; the caller attaches it.
        View root = inflater.inflate(R.layout.item_card_four, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout root is not a ComposeView.
        return new ItemCardFourBinding((ComposeView) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return composeView;
    }
}
