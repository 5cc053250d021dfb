/*
 * Pairs a constraint-layout root with the recycler view holding the list content, both passed in
 * by the caller; getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Does no lookup or validation, so both views must already exist when it is called.
     */
    public ListContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView contentRecyclerView) {
        this.rootLayout = rootView;
        this.recyclerView = contentRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
