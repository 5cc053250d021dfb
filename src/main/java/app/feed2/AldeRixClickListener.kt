/*
 * Callbacks for a see-all tap at a position and for selecting an item by its details.
 */
package app.feed2

interface AldeRixClickListener {
    fun onSeeAllClick(position: Int)

    fun onItemSelected(
        id: String,
        title: String,
        imageUrl: String,
        landscapeImageUrl: String,
        subtitle: String,
        presentationFormat: String,
    )
}
