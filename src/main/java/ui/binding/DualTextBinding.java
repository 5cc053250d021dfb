/*
 * Holds a ConstraintLayout root with a nested header container and two text views, homeTeamName
 * and headerTitle. The constructor stores the four views and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Dual text layout.
 */
public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final TextView homeTeamName;

    @NonNull
    public final TextView headerTitle;

    /**
     * The two ConstraintLayouts share a type, as do the two TextViews, so a swapped argument
     * compiles silently; keep the order shown.
     */
    public DualTextBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ConstraintLayout headerContainer,
                           @NonNull TextView homeTeamName,
                           @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.homeTeamName = homeTeamName;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
