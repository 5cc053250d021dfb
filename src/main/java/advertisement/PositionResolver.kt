/*
 * Turns a parent position into an ad position string and a position label.
 */
package advertisement

interface PositionResolver {
    fun getAdPosition(parentPosition: Int): String
    fun getPositionLabel(parentPosition: Int): String
}
