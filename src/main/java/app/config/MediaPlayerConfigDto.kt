/*
 * Describes media player settings, with strings defaulting to empty and numbers to zero; isValid
 * requires three of the keys.
 */
package app.config

data class MediaPlayerConfigDto(
    val brightcoveAccountId: String = "",
    val brightcoveKey: String = "",
    val jwpKey: String = "",
    val adsBaseUrl: String = "",
    val castReceiverAppId: String = "",
    val pauseAdsBaseUrl: String = "",
    val shouldContinueDelayMs: Long = 0L,
    val nextVideoTiming: Int = 0
) {
    /**
     * A blank or whitespace-only value in any of the three fails the check.
     */
    val isValid: Boolean
        get() = brightcoveAccountId.isNotBlank() && brightcoveKey.isNotBlank() && castReceiverAppId.isNotBlank()
}
