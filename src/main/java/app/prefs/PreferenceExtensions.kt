/*
 * Reads and writes a connected flag under one boolean key, which is false by default.
 */
package app.prefs

fun PreferenceStore.isConnected(): Boolean = getBoolean("IS_CONNECTED", false)

fun PreferenceStore.setConnected(value: Boolean) = setBoolean("IS_CONNECTED", value)

fun PreferenceStore.resetConnected() = setConnected(false)
