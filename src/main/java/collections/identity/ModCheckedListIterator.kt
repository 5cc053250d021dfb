/*
 * Iterates a ModCheckedList and fails fast. next, previous, add, remove and set each compare the
 * list's modCount with a snapshot and throw ConcurrentModificationException on a mismatch. After
 * its own add, remove or set, the iterator takes a fresh snapshot, so its own changes do not trip
 * the check.
 */
package collections.identity

import java.util.ConcurrentModificationException

private class ModCheckedListIterator<T>(private val list: ModCheckedList<T>, offset: Int) : MutableListIterator<T> {
    /**
     * Index of the element just before the next one. Starting at offset - 1 makes nextIndex equal
     * offset, so offset 0 gives cursor -1.
     */
    private var cursor = offset - 1
    /**
     * Index returned by the last next or previous call. It is -1 after add or remove, which makes
     * a following remove or set call ListChecks.checkState.
     */
    private var lastRet = -1
    private var expectedModCount = list.modCount
    private fun checkForComodification() {
        if (list.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }
    override fun add(e: T) {
        checkForComodification()
        list.add(cursor + 1, e)
        lastRet = -1
        // The cursor moves past the inserted element, so the next call to next returns the element
        // that originally followed.
        ++cursor
        expectedModCount = list.modCount
    }
    override fun hasNext(): Boolean {
        return cursor < list.size - 1
    }
    override fun hasPrevious(): Boolean {
        return cursor >= 0
    }
    override fun next(): T {
        checkForComodification()
        val i = cursor + 1
        lastRet = i
        ListChecks.checkIndex(i, list.size)
        val value = list[i].also { cursor = i }
        return value
    }
    override fun nextIndex(): Int {
        return cursor + 1
    }
    override fun previous(): T {
        checkForComodification()
        ListChecks.checkIndex(cursor, list.size)
        lastRet = cursor
        val value = list[cursor].also {
            --cursor
        }
        return value
    }
    override fun previousIndex(): Int {
        return cursor
    }
    override fun remove() {
        checkForComodification()
        if (lastRet < 0) {
            ListChecks.checkState()
        }
        list.removeAt(lastRet)
        // After next, lastRet equals cursor, and the removal shifts later elements down, so the
        // cursor steps back. After previous, lastRet is cursor + 1 and the cursor stays.
        if (lastRet <= cursor) {
            --cursor
        }
        lastRet = -1
        expectedModCount = list.modCount
    }
    override fun set(e: T) {
        checkForComodification()
        if (lastRet < 0) {
            ListChecks.checkState()
        }
        list[lastRet] = e
        expectedModCount = list.modCount
    }
}
