package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import z5.a_2;

public final class CoordinatorListBinding implements a_2 {
    @j.n0_2
    public final CollapsingToolbarLayout collapsingToolbar;
    @j.n0_2
    public final CoordinatorLayout contentLayout;
    @j.n0_2
    public final ShortDescriptionBinding toolbarBinding;
    @j.n0_2
    public final RecyclerView recyclerView;
    @j.n0_2
    public final CoordinatorLayout rootLayout;

    /**
     * Two CoordinatorLayouts: the first argument is the root returned by getRoot, the second is
     * contentLayout. toolbarBinding is a nested ShortDescriptionBinding, and collapsingToolbar
     * comes last.
     */
    public CoordinatorListBinding(@j.n0_2 CoordinatorLayout rootLayout, @j.n0_2 CoordinatorLayout contentLayout, @j.n0_2 ShortDescriptionBinding toolbarBinding, @j.n0_2 RecyclerView recyclerView, @j.n0_2 CollapsingToolbarLayout collapsingToolbar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootLayout;
    }
}
