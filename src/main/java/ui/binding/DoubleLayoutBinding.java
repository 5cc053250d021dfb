/*
 * Pairs a LinearLayout root with a second LinearLayout, containersLayout; the constructor stores
 * both and getRoot returns the outer one.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Double linear layout.
 */
public final class DoubleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containersLayout;

    /**
     * The root comes first, then the inner layout. Both share a type, so swapping them compiles
     * but makes getRoot return the inner view.
     */
    public DoubleLayoutBinding(@NonNull LinearLayout rootView,
                               @NonNull LinearLayout containersLayout) {
        this.rootView = rootView;
        this.containersLayout = containersLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
