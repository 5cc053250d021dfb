/*
 * Reads and writes the playback URL under a single key; a null stored value becomes an empty,
 * unconfigured URL.
 */
package app.config

import app.prefs.PreferenceStore

fun PreferenceStore.readConcurrentPlaybackConfig(): ConcurrentPlaybackConfigDto =
    ConcurrentPlaybackConfigDto(getStringOrDefault("CONCURRENT_PLAYBACK_URL", "") ?: "")

fun PreferenceStore.writeConcurrentPlaybackConfig(dto: ConcurrentPlaybackConfigDto) {
    putString("CONCURRENT_PLAYBACK_URL", dto.url)
}
