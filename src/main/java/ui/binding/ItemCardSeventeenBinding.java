/*
 * Inflates layout item_card_seventeen and wraps its ComposeView root; getRoot returns that same
 * view typed as ComposeView.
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

public final class ItemCardSeventeenBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    public ItemCardSeventeenBinding(@NonNull ComposeView root) {
        composeView = root;
    }

    @NonNull
    public static ItemCardSeventeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, parent only sets layout parameters; the returned view is the
        // layout root and is not yet attached.
        View root = inflater.inflate(R.layout.item_card_seventeen, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout root to be a ComposeView.
        return new ItemCardSeventeenBinding((ComposeView) root);
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return composeView;
    }
}
