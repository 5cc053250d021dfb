/* Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter),
 * written for this build: only the classes and members the app calls. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A RecyclerView adapter made of tagged sections, shown in tag order. Each section gets a block of
 * {@link #VIEW_TYPE_QTY} view types from {@link #viewTypeCount}: header at +0, items at +2.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    public static final int VIEW_TYPE_QTY = 6;

    public final SectionMap sections = new SectionMap();
    public final Map<Section, SectionAdapter> sectionAdapters = new HashMap<>();
    public final Map<String, Integer> sectionViewTypeNumbers = new HashMap<>();
    /** First view type of the next section added. */
    public int viewTypeCount = 0;

    /** Removes the section under the tag, if any. */
    public void removeSection(String tag) {
        Section section = sections.entryMap.remove(tag);
        sections.orderedKeys.remove(tag);
        sectionViewTypeNumbers.remove(tag);
        if (section != null) {
            sectionAdapters.remove(section);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Every section is counted here; the library's adapter skips sections set invisible, which
        // this stub cannot mark.
        for (String tag : sections.orderedKeys) {
            count += sections.entryMap.get(tag).getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (String tag : sections.orderedKeys) {
            Section section = sections.entryMap.get(tag);
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int base = sectionViewTypeNumbers.get(tag);
                boolean header = section.hasHeader() && position == start;
                // Only header and loaded-item types come out here; the library also returns
                // footer, loading, failed and empty types from each block of six.
                return base + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<String, Integer> entry : sectionViewTypeNumbers.entrySet()) {
            int base = entry.getValue();
            if (viewType >= base && viewType < base + VIEW_TYPE_QTY) {
                Section section = sections.entryMap.get(entry.getKey());
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType - base == VIEW_TYPE_HEADER) {
                    View view = inflater.inflate(section.parameters.headerResourceId, parent, false);
                    return section.onCreateHeaderViewHolder(view);
                }
                View view = inflater.inflate(section.parameters.itemResourceId, parent, false);
                return section.onCreateItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (String tag : sections.orderedKeys) {
            Section section = sections.entryMap.get(tag);
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int inSection = position - start;
                if (section.hasHeader()) {
                    if (inSection == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    inSection--;
                }
                section.onBindItemViewHolder(holder, inSection);
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
