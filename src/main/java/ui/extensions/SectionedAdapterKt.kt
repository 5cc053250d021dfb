package ui.extensions

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.a_2
import io.github.luizgrp.sectionedrecyclerviewadapter.e_2

// Appends the section under the tag, only when there are items
fun <T, S : Section> e_2.addSection(
    items: List<T>?,
    section: S,
    tag: String
) {
    // Null or empty items leave the adapter untouched.
    if (!items.isNullOrEmpty()) {
        val sections = q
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
            // A re-added tag moves to the end; after removal the key list is one shorter, hence
            // size - 1.
            keys.add(if (indexOf < size) size - 1 else size, tag)
            map[tag] = section
        } else {
            keys.add(size, tag)
            map[tag] = section
        }
        r[tag] = t
        t += 6
        // The same section instance may be added only once, even under another tag.
        if (s.put(section, a_2()) != null) {
            throw IllegalArgumentException("This adapter already contains this Section")
        }
    }
}
