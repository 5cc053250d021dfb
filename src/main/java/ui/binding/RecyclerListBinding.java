/*
 * Holds a ConstraintLayout root with a LinearLayout and a RecyclerView; the constructor stores
 * them and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Recycler view with container.
 */
public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter names differ from the fields: adviceContainer is stored in container and
     * scoresRecyclerView in recyclerView, so search by field name when tracing uses.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull LinearLayout adviceContainer,
                               @NonNull RecyclerView scoresRecyclerView) {
        this.rootView = rootView;
        this.container = adviceContainer;
        this.recyclerView = scoresRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
