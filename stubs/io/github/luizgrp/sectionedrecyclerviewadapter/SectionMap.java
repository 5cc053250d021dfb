/* Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter),
 * written for this build: only the classes and members the app calls. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The sections of an adapter by tag, and the display order of the tags. */
public final class SectionMap {
    public final Map<String, Section> entryMap = new HashMap<>();
    public final List<String> orderedKeys = new ArrayList<>();
}
