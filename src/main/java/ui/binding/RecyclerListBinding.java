package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import j.n0_2;
import z5.a_2;

/**
 * Recycler view with container.
 */
public final class RecyclerListBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final LinearLayout adviceContainer;

    @n0_2
    public final RecyclerView scoresRecyclerView;

    /**
     * Stores the given views as they are, with no lookup or null check. The argument order matches
     * the field order: root, container, then list.
     */
    public RecyclerListBinding(@n0_2 ConstraintLayout rootView,
                               @n0_2 LinearLayout adviceContainer,
                               @n0_2 RecyclerView scoresRecyclerView) {
        this.rootView = rootView;
        this.adviceContainer = adviceContainer;
        this.scoresRecyclerView = scoresRecyclerView;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
