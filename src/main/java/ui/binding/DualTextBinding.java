package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Dual text layout.
 */
public final class DualTextBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ConstraintLayout headerContainer;

    @n0_2
    public final TextView homeTeamName;

    @n0_2
    public final TextView headerTitle;

    /**
     * rootView and headerContainer are both ConstraintLayouts, and both name fields are TextViews.
     * Swapped arguments compile but bind the wrong views.
     */
    public DualTextBinding(@n0_2 ConstraintLayout rootView,
                           @n0_2 ConstraintLayout headerContainer,
                           @n0_2 TextView homeTeamName,
                           @n0_2 TextView headerTitle) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.homeTeamName = homeTeamName;
        this.headerTitle = headerTitle;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
