/*
 * Open subclass of AbstractOrdering with no members of its own, extended by NaturalOrdering.
 */
package ordering

open class OrderingBase : AbstractOrdering() {
}
