/*
 * Holds a ConstraintLayout root, five ConstraintLayout panels and a title label. The constructor
 * stores each argument in the field of the same name and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Panels with a title label.
 */
public final class GridPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final ConstraintLayout detailPanel;

    @NonNull
    public final ConstraintLayout headerPanel;

    @NonNull
    public final ConstraintLayout navigationPanel;

    @NonNull
    public final ConstraintLayout summaryPanel;

    /**
     * Passed second to the constructor, right after the root, even though it is declared last.
     */
    @NonNull
    public final TextView titleLabel;

    /**
     * All six ConstraintLayout parameters share one type, so only their order (root, then after
     * the label content, detail, header, navigation, summary) tells them apart; a swapped argument
     * compiles but binds the wrong panel.
     */
    public GridPanelBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView titleLabel,
                            @NonNull ConstraintLayout contentPanel,
                            @NonNull ConstraintLayout detailPanel,
                            @NonNull ConstraintLayout headerPanel,
                            @NonNull ConstraintLayout navigationPanel,
                            @NonNull ConstraintLayout summaryPanel) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.detailPanel = detailPanel;
        this.headerPanel = headerPanel;
        this.navigationPanel = navigationPanel;
        this.summaryPanel = summaryPanel;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
