/*
 * Not a fun interface, so Kotlin callers implement it with an object.
 */
package search.seeall

interface SeeAllListener {
    /**
     * The "see all" of a result category was tapped: [type] of the request, [category] and its [title].
     */
    fun onSeeAll(type: String, category: String, title: String)
}
