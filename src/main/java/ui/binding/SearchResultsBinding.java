/*
 * Holds references for a search screen: a ConstraintLayout root with an EditText, a SearchView,
 * two RecyclerViews, an action bar kept as a nested ActionBarBinding next to its FrameLayout, and
 * several views whose names begin with emptySearchSuggestions, including a ConstraintLayout Group.
 * The constructor stores its twelve arguments and getRoot returns the root. Nothing here looks up
 * or checks views, so callers must supply non-null ones.
 */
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

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Search results layout.
 */
public final class SearchResultsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout actionBarFrame;

    /**
     * Its getRoot is the action bar's own ConstraintLayout, which ActionBarBinding.bind also
     * stores as actionBarRoot.
     */
    @NonNull
    public final ActionBarBinding actionBarInclude;

    @NonNull
    public final RecyclerView emptySearchSuggestionRecyclerView;

    /**
     * A ConstraintLayout Group sets visibility on the views it references, so toggling it can
     * override visibility set on those views one by one.
     */
    @NonNull
    public final Group emptySearchSuggestionsGroup;

    @NonNull
    public final TextView emptySearchSuggestionsHintTextView;

    @NonNull
    public final TextView emptySearchSuggestionsInfoTextView;

    @NonNull
    public final ImageView emptySearchSuggestionsSearchImageView;

    /**
     * This is a nested binding rather than a view, like the separator in FramedListBinding.
     */
    @NonNull
    public final SimpleLinearBinding emptySearchSuggestionsSeparator;

    @NonNull
    public final RecyclerView searchSuggestionRecyclerView;

    @NonNull
    public final SearchView searchView;

    /**
     * The two RecyclerView parameters share a type, as do the hint and info TextViews, so swapping
     * either pair compiles silently; keep this order.
     */
    public SearchResultsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull EditText editText,
                                @NonNull FrameLayout actionBarFrame,
                                @NonNull ActionBarBinding actionBarInclude,
                                @NonNull RecyclerView emptySearchSuggestionRecyclerView,
                                @NonNull Group emptySearchSuggestionsGroup,
                                @NonNull TextView emptySearchSuggestionsHintTextView,
                                @NonNull TextView emptySearchSuggestionsInfoTextView,
                                @NonNull ImageView emptySearchSuggestionsSearchImageView,
                                @NonNull SimpleLinearBinding emptySearchSuggestionsSeparator,
                                @NonNull RecyclerView searchSuggestionRecyclerView,
                                @NonNull SearchView searchView) {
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
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
