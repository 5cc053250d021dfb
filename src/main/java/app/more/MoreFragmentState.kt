/*
 * Holds a slug and an optional link type, which defaults to null.
 */
package app.more

data class MoreFragmentState(
    val slug: String?,
    val linkType: String? = null
)
