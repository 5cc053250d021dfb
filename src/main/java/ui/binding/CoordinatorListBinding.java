/*
 * Binding for a list screen: a CoordinatorLayout root with a second CoordinatorLayout, a
 * collapsing toolbar, a recycler list and a nested ShortDescriptionBinding.
 */
package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;

public final class CoordinatorListBinding implements ViewBinding {
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout contentLayout;
    /**
     * Nested binding for an included layout; its views are reached through its own fields.
     */
    @NonNull
    public final ShortDescriptionBinding toolbarBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Arguments are stored by name; both CoordinatorLayout parameters share a type, so swapping
     * them still compiles.
     */
    public CoordinatorListBinding(@NonNull CoordinatorLayout rootLayout, @NonNull CoordinatorLayout contentLayout, @NonNull ShortDescriptionBinding toolbarBinding, @NonNull RecyclerView recyclerView, @NonNull CollapsingToolbarLayout collapsingToolbar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout, not contentLayout.
        return rootLayout;
    }
}
