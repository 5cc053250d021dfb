/*
 * Holds an ImageView and a TextView under a ConstraintLayout root; the constructor stores them and
 * getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Icon and text combo.
 */
public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView sportFilterIcon;

    @NonNull
    public final TextView sportFilterName;

    /**
     * The order is icon, then name, then root; the root comes last, unlike most neighbouring
     * bindings, which take it first.
     */
    public IconTextBinding(@NonNull ImageView sportFilterIcon,
                           @NonNull TextView sportFilterName,
                           @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.sportFilterIcon = sportFilterIcon;
        this.sportFilterName = sportFilterName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
