/*
 * Holds a ConstraintLayout root with a progress bar, a guide message text and a RecyclerView of
 * suggestions. The constructor stores them and getRoot returns the root. Showing, hiding or
 * filling these views is left to callers, because the binding only holds references.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * List with progress bar and message.
 */
public final class ProgressListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar nameNoteProgressBar;

    @NonNull
    public final TextView quickFollowGuideMessageTextView;

    @NonNull
    public final RecyclerView suggestionsRecyclerView;

    /**
     * All four parameter types differ, so a misordered call fails to compile rather than binding
     * the wrong view.
     */
    public ProgressListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ProgressBar nameNoteProgressBar,
                               @NonNull TextView quickFollowGuideMessageTextView,
                               @NonNull RecyclerView suggestionsRecyclerView) {
        this.rootView = rootView;
        this.nameNoteProgressBar = nameNoteProgressBar;
        this.quickFollowGuideMessageTextView = quickFollowGuideMessageTextView;
        this.suggestionsRecyclerView = suggestionsRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
