/*
 * Adds the entry only when the value has non-whitespace content.
 */
package app.util

fun <K> MutableMap<K, String?>.putIfNotBlank(key: K, value: String?) {
    if (!(value.isNullOrBlank())) {
        this[key] = value
    }
}
