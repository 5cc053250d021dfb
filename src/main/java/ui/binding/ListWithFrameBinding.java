package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import z5.a_2;

public final class ListWithFrameBinding implements a_2 {
    @j.n0_2
    public final View emptyView;
    @j.n0_2
    public final FrameLayout frameLayout;
    @j.n0_2
    public final RecyclerView recyclerView;
    @j.n0_2
    public final ConstraintLayout rootLayout;

    /**
     * emptyView is typed as a plain View. Argument order is root, emptyView, frameLayout,
     * recyclerView, and getRoot returns the root.
     */
    public ListWithFrameBinding(@j.n0_2 ConstraintLayout rootLayout, @j.n0_2 View emptyView, @j.n0_2 FrameLayout frameLayout, @j.n0_2 RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootLayout;
    }
}
