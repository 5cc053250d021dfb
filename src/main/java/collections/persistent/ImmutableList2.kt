/*
 * Gives every ImmutableList2 a default subList that reads through to the source list and copies
 * nothing. The view stores the source and an offset. It checks the range against the source size
 * once, when it is built, and maps each index by adding the offset.
 */
package collections.persistent

import checks.IndexChecks

interface ImmutableList2<out E> : List<E>, ImmutableCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList2<E> =
        SubList(this, fromIndex, toIndex)

    private class SubList<E>(
        private val source: ImmutableList2<E>,
        fromIndex: Int,
        toIndex: Int
    ) : AbstractList<E>(), ImmutableList2<E> {

        init {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        private val offset = fromIndex
        private val endIndex = toIndex
        // The view spans toIndex minus fromIndex elements, so indexes 2 to 5 give a size of 3.
        override var size = endIndex - offset
            private set

        // The range is checked against this view's size and then re-based onto the original
        // source. For example, offset 2 with subList(1, 3) gives SubList(source, 3, 5), so views
        // never wrap other views.
        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList2<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            return SubList(
                source,
                offset + fromIndex,
                offset + toIndex
            )
        }

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            return source[offset + index]
        }
    }
}
