/*
 * Contract for loading and saving lists of values under string keys.
 */
package app.store

interface ListStore {
    fun <T>load(key: String): List<T>
    fun save(key: String, value: List<Any>)
}
