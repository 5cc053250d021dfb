/* Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter),
 * written for this build: only the classes and members the app calls. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A run of items in a {@link SectionedRecyclerViewAdapter}, with an optional header first. */
public abstract class Section {
    final SectionParameters parameters;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    /** Number of content items, the header not counted. */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(View view);

    /** Binds the item at the position among the content items. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Needed when the parameters name a header layout. */
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("This section has no header holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    /** Rows the section takes: the header, if any, plus the content items. */
    int getSectionItemsTotal() {
        // Counts the header and items only; the library's Section also counts a footer, and one
        // row for a loading, failed or empty state.
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }
}
