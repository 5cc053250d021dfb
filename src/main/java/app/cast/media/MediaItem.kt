/*
 * Declares the read-only contract for castable items; because it is sealed, implementations stay
 * in this package and module.
 */
package app.cast.media

sealed interface MediaItem {
    fun getContentUrl(): String?
    fun getContentType(): String
    fun getStreamType(): Int
    fun getPosterUrl(): String?
    fun getMetadata(): HashMap<String, String?>
    fun toMap(): HashMap<String, Any?>
    fun getThumbnailHeight(): Int
    fun getThumbnailWidth(): Int
    fun getMediaType(): Int
    fun getContentId(): String?
}
