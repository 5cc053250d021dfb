/*
 * Holds a ConstraintLayout root with a frame for the app bar action bar, a separator kept as its
 * own nested binding, a label text and a RecyclerView for a list. The constructor stores them and
 * getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * List view with frame container.
 */
public final class FramedListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout appBarActionBarFrame;

    /**
     * This is a nested binding, not a view; reach its views through its own fields or its getRoot.
     */
    @NonNull
    public final SimpleLinearBinding appBarSeparator;

    @NonNull
    public final TextView openSourceList;

    @NonNull
    public final RecyclerView openSourceRecyclerView;

    /**
     * The text view is the second parameter but the fourth field; match arguments to this
     * parameter order, not to the field order.
     */
    public FramedListBinding(@NonNull ConstraintLayout rootView,
                             @NonNull TextView openSourceList,
                             @NonNull FrameLayout appBarActionBarFrame,
                             @NonNull SimpleLinearBinding appBarSeparator,
                             @NonNull RecyclerView openSourceRecyclerView) {
        this.rootView = rootView;
        this.appBarActionBarFrame = appBarActionBarFrame;
        this.appBarSeparator = appBarSeparator;
        this.openSourceList = openSourceList;
        this.openSourceRecyclerView = openSourceRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
