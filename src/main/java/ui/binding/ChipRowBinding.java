/*
 * Keeps an icon, two text views and two ConstraintLayouts of a row, and getRoot returns
 * rootLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChipRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView subtitleText;

    /**
     * Parameter order differs from field order: the icon comes first and the root layout fourth.
     * Callers must pass rootLayout before containerLayout, since both are ConstraintLayouts and a
     * swap still compiles.
     */
    public ChipRowBinding(@NonNull ImageView iconImage,
                          @NonNull TextView titleText,
                          @NonNull TextView subtitleText,
                          @NonNull ConstraintLayout rootLayout,
                          @NonNull ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
