package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import j.n0_2;
import z5.a_2;

/**
 * List view with frame container.
 */
public final class FramedListBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final FrameLayout appBarActionBarFrame;

    /**
     * appBarSeparator is a nested binding object, not a view.
     */
    @n0_2
    public final SimpleLinearBinding appBarSeparator;

    @n0_2
    public final TextView openSourceList;

    @n0_2
    public final RecyclerView openSourceRecyclerView;

    /**
     * openSourceList is the second argument but the fourth field. Only the argument types guard
     * the order, so keep call sites in this exact sequence.
     */
    public FramedListBinding(@n0_2 ConstraintLayout rootView,
                             @n0_2 TextView openSourceList,
                             @n0_2 FrameLayout appBarActionBarFrame,
                             @n0_2 SimpleLinearBinding appBarSeparator,
                             @n0_2 RecyclerView openSourceRecyclerView) {
        this.rootView = rootView;
        this.appBarActionBarFrame = appBarActionBarFrame;
        this.appBarSeparator = appBarSeparator;
        this.openSourceList = openSourceList;
        this.openSourceRecyclerView = openSourceRecyclerView;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
