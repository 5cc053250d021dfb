package playback

/** A message shown to the user about the content being played. */
sealed class PlaybackMessage

/**
 * Warns that the content may be played on a limited number of devices at once.
 *
 * @param isPlaying whether the content is playing when the warning is built
 * @param message the warning text from the content's permission details, null when it has none
 */
data class MultiDeviceWarning(
    val isPlaying: Boolean,
    val message: String?
) : PlaybackMessage()
