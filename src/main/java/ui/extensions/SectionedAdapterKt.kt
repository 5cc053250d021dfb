/*
 * Adds a section under a tag by editing the adapter's own section bookkeeping. The tag goes last
 * in the ordered keys and maps to the section, a block of view-type numbers is reserved, and a
 * SectionAdapter is registered for the section. Null or empty items leave the adapter untouched.
 */
package ui.extensions

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

// Appends the section under the tag, only when there are items
fun <T, S : Section> SectionedRecyclerViewAdapter.addSection(
    items: List<T>?,
    section: S,
    tag: String
) {
    if (!items.isNullOrEmpty()) {
        val sections = this.sections
        val size = sections.entryMap.size
        val keys = sections.orderedKeys
        if (size < 0 || size > keys.size) {
            throw IndexOutOfBoundsException("Index: $size, Size: ${keys.size}")
        }
        val map = sections.entryMap
        if (map.containsKey(tag)) {
            map.remove(tag)
            val indexOf = keys.indexOf(tag)
            keys.removeAt(indexOf)
            // A tag that is added again moves to the end, and because removing it shortened the
            // keys, size - 1 is now the last slot. For example, keys [a, b, c] with a added again
            // become [b, c, a].
            keys.add(if (indexOf < size) size - 1 else size, tag)
            map[tag] = section
        } else {
            keys.add(size, tag)
            map[tag] = section
        }
        // The section's view types start at the current count and the count then moves on by six,
        // so a count of 12 gives this tag 12 and leaves the count at 18.
        sectionViewTypeNumbers[tag] = viewTypeCount
        viewTypeCount += 6
        // put returns the adapter that was there before, so a non-null result means this section
        // object was already registered.
        if (sectionAdapters.put(section, SectionAdapter()) != null) {
            throw IllegalArgumentException("This adapter already contains this Section")
        }
    }
}
