/*
 * Inflates a layout whose root is a ComposeView and wraps that view. inflate is the way in, and
 * getRoot returns the ComposeView itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.netcosports.andjdm.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Compose item card from item_card_ten.xml.
 */
public final class ItemCardTenBinding implements ViewBinding {
    @NonNull
    public final ComposeView rootView;

    public ItemCardTenBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardTenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the returned view
        // is the inflated root, not the parent; parent may be null.
        View view = inflater.inflate(R.layout.item_card_ten, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a ComposeView.
        return new ItemCardTenBinding((ComposeView) view);
    }
}
