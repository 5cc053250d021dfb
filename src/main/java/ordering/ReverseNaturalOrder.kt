/*
 * Compares with the arguments swapped, b.compareTo(a), which gives descending order; reversed()
 * returns NaturalOrder.
 */
package ordering

internal object ReverseNaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
