/*
 * Generic callback for when a filter item is clicked.
 */
package app.filter

interface FilterClickListener<T> {
    fun onFilterClick(baseFilter: T)
}
