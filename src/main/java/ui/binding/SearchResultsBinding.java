package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import j.n0_2;
import z5.a_2;

/**
 * Search results layout.
 */
public final class SearchResultsBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final EditText editText;

    @n0_2
    public final FrameLayout actionBarFrame;

    /**
     * actionBarInclude is a nested binding, not a view; reach the action bar's views through that
     * object.
     */
    @n0_2
    public final ActionBarBinding actionBarInclude;

    /**
     * This list (singular "Suggestion") is separate from searchSuggestionRecyclerView below; the
     * two are never the same object unless a caller passes one view twice.
     */
    @n0_2
    public final RecyclerView emptySearchSuggestionRecyclerView;

    @n0_2
    public final Group emptySearchSuggestionsGroup;

    @n0_2
    public final TextView emptySearchSuggestionsHintTextView;

    @n0_2
    public final TextView emptySearchSuggestionsInfoTextView;

    @n0_2
    public final ImageView emptySearchSuggestionsSearchImageView;

    /**
     * emptySearchSuggestionsSeparator is also a nested binding rather than a view.
     */
    @n0_2
    public final SimpleLinearBinding emptySearchSuggestionsSeparator;

    @n0_2
    public final RecyclerView searchSuggestionRecyclerView;

    @n0_2
    public final SearchView searchView;

    /**
     * Stores all twelve arguments as given, in field order. Two RecyclerViews and two plain
     * TextViews share types, so swapping them compiles but binds the wrong view.
     */
    public SearchResultsBinding(@n0_2 ConstraintLayout rootView,
                                @n0_2 EditText editText,
                                @n0_2 FrameLayout actionBarFrame,
                                @n0_2 ActionBarBinding actionBarInclude,
                                @n0_2 RecyclerView emptySearchSuggestionRecyclerView,
                                @n0_2 Group emptySearchSuggestionsGroup,
                                @n0_2 TextView emptySearchSuggestionsHintTextView,
                                @n0_2 TextView emptySearchSuggestionsInfoTextView,
                                @n0_2 ImageView emptySearchSuggestionsSearchImageView,
                                @n0_2 SimpleLinearBinding emptySearchSuggestionsSeparator,
                                @n0_2 RecyclerView searchSuggestionRecyclerView,
                                @n0_2 SearchView searchView) {
        this.rootView = rootView;
        this.editText = editText;
        this.actionBarFrame = actionBarFrame;
        this.actionBarInclude = actionBarInclude;
        this.emptySearchSuggestionRecyclerView = emptySearchSuggestionRecyclerView;
        this.emptySearchSuggestionsGroup = emptySearchSuggestionsGroup;
        this.emptySearchSuggestionsHintTextView = emptySearchSuggestionsHintTextView;
        this.emptySearchSuggestionsInfoTextView = emptySearchSuggestionsInfoTextView;
        this.emptySearchSuggestionsSearchImageView = emptySearchSuggestionsSearchImageView;
        this.emptySearchSuggestionsSeparator = emptySearchSuggestionsSeparator;
        this.searchSuggestionRecyclerView = searchSuggestionRecyclerView;
        this.searchView = searchView;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
