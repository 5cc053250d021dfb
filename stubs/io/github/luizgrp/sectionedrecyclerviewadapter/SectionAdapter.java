/* Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter),
 * written for this build: only the classes and members the app calls. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

/** Marks a section as registered with an adapter; the stand-in keeps no state in it. */
public final class SectionAdapter {
    public SectionAdapter() {
    }
}
