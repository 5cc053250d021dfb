package app.util

import java.util.Collections

/**
 * Shuffles the list until its elements are not equal to the original order.
 * Lists whose elements are all equal cannot change order and are left as they are.
 */
fun <T> MutableList<T>.shuffleUntilDifferent() {
    // The distinct check stops an endless loop on lists like [1, 1].
    if (size > 1 && distinct().size > 1) {
        val original = toList()
        // Compared against a snapshot by element equality, so an equal reordering counts as
        // unchanged.
        do {
            Collections.shuffle(this)
        } while (this == original)
    }
}
