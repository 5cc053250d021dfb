/*
 * Immutable snapshot of concurrent playback count and limit, with a resume flag, channel and
 * permission id.
 */
package app.playback4

data class ConcurrentPlaybackStatus(
    val count: Int,
    val limit: Int,
    val canResume: Boolean,
    val channel: String,
    val permissionId: String
)
