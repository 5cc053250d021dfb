/*
 * Maps parent positions to an ad position string and a position label. Both answers depend on
 * earlier calls, because the first position seen and the label indexes are kept per instance.
 */
package advertisement

class ParentPositionResolver : PositionResolver {
    companion object

    private var firstParentPosition: Int? = null
    private var nextIndex = 0
    private val positionIndexes: HashMap<Int, Int> = hashMapOf()

    // The first parent position seen is the reference one; any other position gets 100.
    override fun getAdPosition(parentPosition: Int) =
        when (firstParentPosition) {
            // For example, the calls 3, 3 and 7 return "1", "1" and "100".
            null -> {
                firstParentPosition = parentPosition
                1
            }
            parentPosition -> 1
            else -> 100
        }.toString()


    /**
     * Each new parent position takes the next index in first-seen order and keeps it on later
     * calls; e.g. 5, 9, 5 give "top", "1", "top".
     */
    override fun getPositionLabel(parentPosition: Int): String {
        val index = positionIndexes[parentPosition] ?: run {
            val value = nextIndex
            positionIndexes[parentPosition] = value
            nextIndex++
            value
        }

        return if (index == 0) "top" else index.toString()
    }
}
