package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Pair of text views.
 */
public final class PairTextBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final TextView favoriteGateNotice;

    @n0_2
    public final TextView seeMoreScheduleButton;

    /**
     * Stores the three views as given. Nothing is looked up or null-checked here, so the argument
     * order alone decides which field gets which view.
     */
    public PairTextBinding(@n0_2 ConstraintLayout rootView,
                           @n0_2 TextView favoriteGateNotice,
                           @n0_2 TextView seeMoreScheduleButton) {
        this.rootView = rootView;
        this.favoriteGateNotice = favoriteGateNotice;
        this.seeMoreScheduleButton = seeMoreScheduleButton;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
