/*
 * Keeps a set of weakly referenced values that are compared by identity. The values are held in
 * two parallel arrays, and both arrays are sorted by identity hash. findIndex binary-searches the
 * hashes. When several values share a hash, findInEqualHashes scans that run of equal hashes. add
 * uses the result either to reject a duplicate or to shift entries and open a slot, doubling both
 * arrays when they are full.
 */
package collections.identity

import markers.ContentScreenMarker
import runtime.IdentityHashes
import runtime.WeakEntry

/**
 * A set of weakly referenced values compared by identity. Entries are kept sorted by
 * their identity hash so that lookups can use a binary search.
 *
 * @param T Any
 */
@ContentScreenMarker
class IdentityHashSet<T : Any> {

    /**
     * Identity hashes in ascending order. Slot i always matches entries[i], and only the first
     * size slots are meaningful.
     */
    internal var hashes: IntArray

    internal var entries: Array<WeakEntry<T>?>

    /**
     * Number of occupied slots. This is not the array capacity.
     */
    internal var size: Int

    constructor() {
        this.size = 0
        this.hashes = IntArray(16)
        this.entries = arrayOfNulls<WeakEntry<T>>(16)
    }


    /**
     * Returns the matching index, or -(insertionPoint + 1) when the value is absent. For example,
     * searching hashes [3, 7] for hash 5 ends with lo = 1 and returns -2. A cleared weak reference
     * yields null, so it never matches.
     */
    private fun findIndex(value: T, hash: Int): Int {
        var hi = size - 1
        var lo = 0
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midHash = hashes[mid]
            if (midHash == hash) {
                val reference = entries[mid]

                return if (value === reference?.get()) {
                    mid
                } else {
                    findInEqualHashes(mid, value, hash)
                }
            } else if (midHash < hash) {
                lo = mid + 1
                continue
            }
            hi = mid - 1
        }
        return -(lo + 1)
    }

    /**
     * Looks at the neighbours of midIndex that share valueHash, first walking down and then
     * walking up. If nothing matches, it returns the slot just past that run, encoded as a
     * negative value.
     */
    private fun findInEqualHashes(midIndex: Int, value: T, valueHash: Int): Int {
        // Search backwards through the entries sharing the same hash
        var find = midIndex - 1
        while (find >= 0 && hashes[find] == valueHash) {
            val o = entries[find]?.get()
            if (o === value) {
                return find
            }
            find -= 1
        }

        // Then search forwards
        find = midIndex + 1
        while (true) {
            if (find >= size) {
                find = size
                break
            }
            if (hashes[find] != valueHash) {
                break
            }
            val reference = entries[find]
            if (reference?.get() === value) {
                return find
            }
            find += 1
        }

        // Not found: insertion point is after the run of equal hashes
        return -(find + 1)
    }

    /**
     * Returns false if this exact instance is already present. Otherwise it inserts the element at
     * its sorted position and returns true.
     */
    fun add(element: T): Boolean {

        val currentSize = size
        val hash = IdentityHashes.hash(element)
        var pos = -1
        if (currentSize > 0) {
            pos = findIndex(element, hash)
            if (pos >= 0) {
                return false
            }
        }
        // Decodes the insertion point. In an empty set pos is -1, which becomes 0. A result of -3
        // becomes slot 2.
        pos = -(pos + 1)
        val currentList = entries
        // The set is full, so both arrays are copied into arrays of twice the length. The copy
        // leaves a gap at pos. For example, with 16 entries and pos 5, slots 0..4 stay where they
        // are and 5..15 move to 6..16.
        if (currentSize == currentList.size) {

            val newLength = currentList.size * 2
            val newList = arrayOfNulls<WeakEntry<T>>(newLength)
            val newHashes = IntArray(newLength)
            currentList.copyInto(newList, pos + 1, pos, currentSize)
            currentList.copyInto(newList, 0, 0, pos)

            hashes.copyInto(newHashes, pos + 1, pos, currentSize)
            hashes.copyInto(newHashes, 0, 0, pos)

            entries = newList
            hashes = newHashes

        } else {
            // There is spare room, so entries and hashes from pos onward shift up by one in place.
            // Both arrays must shift together to keep their slots paired.
            currentList.copyInto(currentList, pos + 1, pos, currentSize)
            hashes.copyInto(hashes, pos + 1, pos, currentSize)
        }
        entries[pos] = WeakEntry(element)
        hashes[pos] = hash
        size++
        return true
    }

}
