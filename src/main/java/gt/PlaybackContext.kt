package gt

/**
 * The analytics context of a playback (session, user and the page it started from).
 */
data class PlaybackContext(
    val sessionId: String? = null,
    val userId: String? = null,
    val referrer: String? = null,
    val pagegroup1: String? = null,
    val pagegroup2: String? = null,
    val typology: String? = null,
)
