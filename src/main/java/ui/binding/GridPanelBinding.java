package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Panels with a title label.
 */
public final class GridPanelBinding implements a_2 {
    /**
     * rootView is a separate ConstraintLayout from the five panels below.
     */
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ConstraintLayout contentPanel;

    @n0_2
    public final ConstraintLayout detailPanel;

    @n0_2
    public final ConstraintLayout headerPanel;

    @n0_2
    public final ConstraintLayout navigationPanel;

    @n0_2
    public final ConstraintLayout summaryPanel;

    @n0_2
    public final TextView titleLabel;

    /**
     * titleLabel is taken second but stored last. The five panels after it are all
     * ConstraintLayouts, so swapping two of them compiles but binds the wrong panel.
     */
    public GridPanelBinding(@n0_2 ConstraintLayout rootView,
                            @n0_2 TextView titleLabel,
                            @n0_2 ConstraintLayout contentPanel,
                            @n0_2 ConstraintLayout detailPanel,
                            @n0_2 ConstraintLayout headerPanel,
                            @n0_2 ConstraintLayout navigationPanel,
                            @n0_2 ConstraintLayout summaryPanel) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.detailPanel = detailPanel;
        this.headerPanel = headerPanel;
        this.navigationPanel = navigationPanel;
        this.summaryPanel = summaryPanel;
        this.titleLabel = titleLabel;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
