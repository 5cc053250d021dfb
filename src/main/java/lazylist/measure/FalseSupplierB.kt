/*
 * Supplies false as the default for an absent Selected value.
 */
package lazylist.measure

/**
 * See [FalseSupplierA]
 */
internal object FalseSupplierB : () -> Boolean {
    override fun invoke(): Boolean = false
}
