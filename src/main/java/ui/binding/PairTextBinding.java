/*
 * Holds two text views, favoriteGateNotice and seeMoreScheduleButton, under a ConstraintLayout
 * root; the constructor stores them and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Pair of text views.
 */
public final class PairTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView favoriteGateNotice;

    /**
     * Declared as TextView, not Button.
     */
    @NonNull
    public final TextView seeMoreScheduleButton;

    /**
     * Both texts are TextView, so swapping them compiles; the order is the notice first, then the
     * see-more text.
     */
    public PairTextBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView favoriteGateNotice,
                           @NonNull TextView seeMoreScheduleButton) {
        this.rootView = rootView;
        this.favoriteGateNotice = favoriteGateNotice;
        this.seeMoreScheduleButton = seeMoreScheduleButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
