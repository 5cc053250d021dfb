/*
 * Reads go straight to the SharedPreferences file. Every write opens its own editor through edit
 * and applies it, so no write can fail here and nothing waits for the disk.
 */
package prefs

import android.content.SharedPreferences
import app.prefs.PreferenceStore

/**
 * [PreferenceStore] over one [SharedPreferences] file; every write is applied asynchronously.
 */
class SharedPreferencesStore(private val sharedPreferences: SharedPreferences) : PreferenceStore {

    override fun contains(key: String): Boolean = sharedPreferences.contains(key)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    override fun getString(key: String, defaultValue: String?): String? =
        sharedPreferences.getString(key, defaultValue)

    /**
     * Gives the same result as getString.
     */
    override fun getStringOrDefault(key: String, defaultValue: String?): String? =
        sharedPreferences.getString(key, defaultValue)

    /**
     * The returned Int? and Long? are never null here, since getInt and getLong fall back to the
     * given default.
     */
    override fun getInt(key: String, defaultValue: Int): Int? = sharedPreferences.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long? = sharedPreferences.getLong(key, defaultValue)

    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? =
        sharedPreferences.getStringSet(key, defaultValue)

    override fun setBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }

    override fun setInt(key: String, value: Int) = edit { putInt(key, value) }

    override fun setLong(key: String, value: Long) = edit { putLong(key, value) }

    /**
     * Inside the editor block putInt resolves to Editor.putInt, so this does not call itself; it
     * writes the same as setInt.
     */
    override fun putInt(key: String, value: Int) = edit { putInt(key, value) }

    override fun setString(key: String, value: String) = edit { putString(key, value) }

    override fun setStringSet(key: String, value: Set<String>) = edit { putStringSet(key, value) }

    /**
     * The block's receiver is the editor, so this remove is Editor.remove and not this method.
     */
    override fun remove(key: String) = edit { remove(key) }

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        // apply updates the values in memory at once and writes the file in the background.
        sharedPreferences.edit().apply(block).apply()
    }
}
