/*
 * Callback that reports a clicked item's slug string.
 */
package app.sections

interface SlugClickListener {

    fun onSlugClick(slug: String)
}
