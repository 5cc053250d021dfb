/*
 * Holds the thumbnail URL and title that the up-next card displays.
 */
package nextvideo

data class NextVideoState(val imageUrl: String, val title: String)
