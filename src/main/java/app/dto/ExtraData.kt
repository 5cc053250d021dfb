package app.dto

/**
 * Data class to hold extra data for the page.
 *
 * @property pageSource Source of the page
 * @property pageSlug Slug of the page to open
 */
data class ExtraData(
    val pageSource: String? = null,
    val pageSlug: String? = null,
)
