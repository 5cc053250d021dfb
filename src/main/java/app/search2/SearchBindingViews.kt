/*
 * Gives the generated search bindings role names through read-only extension properties; each
 * getter returns the binding's own field, with no lookup or copy.
 */
package app.search2

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ActionBarBinding
import ui.binding.SearchResultsBinding
import ui.binding.SimpleLinearBinding

/*
 * Names the search screens read on SearchResultsBinding, which BaseSearchFragment builds from
 * fragment_search in this order: focus field, history container, action bar, filter list,
 * placeholder group, message, title, image, progress, results list, search view.
 */
val SearchResultsBinding.searchInput: EditText get() = editText
/**
 * frameContainer is the action bar's frame, not a frame for the results.
 */
val SearchResultsBinding.frameContainer: FrameLayout get() = actionBarFrame
val SearchResultsBinding.actionBar: ActionBarBinding get() = actionBarInclude
/**
 * resultsList points at the list inside the empty-suggestions state; the other list is
 * suggestionsList at the end.
 */
val SearchResultsBinding.resultsList: RecyclerView get() = emptySearchSuggestionRecyclerView
val SearchResultsBinding.emptyGroup: Group get() = emptySearchSuggestionsGroup
val SearchResultsBinding.titleText: TextView get() = emptySearchSuggestionsHintTextView
val SearchResultsBinding.subtitleText: TextView get() = emptySearchSuggestionsInfoTextView
val SearchResultsBinding.iconImage: ImageView get() = emptySearchSuggestionsSearchImageView
/**
 * headerSection is the separator include, so it yields that include's binding rather than a view.
 */
val SearchResultsBinding.headerSection: SimpleLinearBinding get() = emptySearchSuggestionsSeparator
val SearchResultsBinding.suggestionsList: RecyclerView get() = searchSuggestionRecyclerView

/* The search action bar: its root, title and back arrow. */
val ActionBarBinding.container: ConstraintLayout get() = actionBarRoot
/**
 * Same name as SearchResultsBinding.titleText; the receiver type decides which one a call reaches.
 */
val ActionBarBinding.titleText: TextView get() = actionBarTitle
val ActionBarBinding.backArrow: ImageView get() = actionBarBackArrow
