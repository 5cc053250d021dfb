package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import j.n0_2;
import z5.a_2;

/**
 * List with progress bar and message.
 */
public final class ProgressListBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ProgressBar nameNoteProgressBar;

    @n0_2
    public final TextView quickFollowGuideMessageTextView;

    @n0_2
    public final RecyclerView suggestionsRecyclerView;

    /**
     * Stores the given views without checks, in field order. The progress bar, message and list
     * are held beside the ConstraintLayout root that getRoot returns.
     */
    public ProgressListBinding(@n0_2 ConstraintLayout rootView,
                               @n0_2 ProgressBar nameNoteProgressBar,
                               @n0_2 TextView quickFollowGuideMessageTextView,
                               @n0_2 RecyclerView suggestionsRecyclerView) {
        this.rootView = rootView;
        this.nameNoteProgressBar = nameNoteProgressBar;
        this.quickFollowGuideMessageTextView = quickFollowGuideMessageTextView;
        this.suggestionsRecyclerView = suggestionsRecyclerView;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
