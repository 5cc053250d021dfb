/*
 * Bounds checks that put the offending values in the exception message.
 */
package checks

/** Index checks of the list views (as [kotlin.collections.AbstractList] makes them). */
object IndexChecks {

    /** Throws [IndexOutOfBoundsException] unless 0 <= [index] < [size]. */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Throws [IndexOutOfBoundsException] unless 0 <= [fromIndex] and [toIndex] <= [size], and
     * [IllegalArgumentException] when [fromIndex] > [toIndex].
     */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order: fromIndex 2, toIndex 5 and size 3 throw
        // IndexOutOfBoundsException even though 2 <= 5.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        // fromIndex may equal toIndex, which gives an empty range; fromIndex 0 with toIndex -1
        // passes the bounds test and fails here.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
}
