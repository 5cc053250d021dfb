package app.prefs

interface PreferenceStore {

    fun contains(key: String): Boolean

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    /**
     * The getters take a default for absent keys, but getInt and getLong still return nullable
     * types, so callers must handle null.
     */
    fun getString(key: String, defaultValue: String?): String?

    fun getStringOrDefault(key: String, defaultValue: String?): String?

    fun getInt(key: String, defaultValue: Int): Int?

    fun getLong(key: String, defaultValue: Long): Long?

    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?

    fun setBoolean(key: String, value: Boolean)

    fun setInt(key: String, value: Int)

    fun setLong(key: String, value: Long)

    fun putInt(key: String, value: Int)

    fun setString(key: String, value: String)

    fun setStringSet(key: String, value: Set<String>)
}
