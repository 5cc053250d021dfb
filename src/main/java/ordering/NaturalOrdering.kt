/*
 * Declares no members of its own and inherits everything from OrderingBase.
 */
package ordering

class NaturalOrdering : OrderingBase() {
}
