/*
 * Declares a key-value preference store with a membership check, typed reads that take a fallback,
 * typed writes and removal.
 */
package app.prefs

interface PreferenceStore {

    fun contains(key: String): Boolean

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    /**
     * This can return null even with a fallback, since the fallback itself may be null.
     */
    fun getString(key: String, defaultValue: String?): String?

    fun getStringOrDefault(key: String, defaultValue: String?): String?

    fun getInt(key: String, defaultValue: Int): Int?

    fun getLong(key: String, defaultValue: Long): Long?

    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?

    fun setBoolean(key: String, value: Boolean)

    fun setInt(key: String, value: Int)

    fun setLong(key: String, value: Long)

    /**
     * putInt is abstract, unlike the forwarding aliases below, so each implementation decides how
     * it relates to setInt.
     */
    fun putInt(key: String, value: Int)

    fun setString(key: String, value: String)

    fun setStringSet(key: String, value: Set<String>)

    fun remove(key: String)

    /** putString, putString2, putStringSet(2), putBoolean and putInt2 are other names of the setters above. */
    fun putString(key: String, value: String) = setString(key, value)

    fun putString2(key: String, value: String) = setString(key, value)

    fun putStringSet(key: String, value: Set<String>) = setStringSet(key, value)

    fun putStringSet2(key: String, value: Set<String>) = setStringSet(key, value)

    fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)

    fun putInt2(key: String, value: Int) = setInt(key, value)

    /**
     * Lets callers write store[key] = value, which stores a string through setString.
     */
    operator fun set(key: String, value: String) = setString(key, value)
}
