/*
 * Holds one connection and sign-in setup as an immutable value whose fields all have defaults, so
 * a partial instance can be built and then checked with isComplete.
 */
package app.config

/**
 * By default the text fields are empty, so a fresh instance fails isComplete; the incentive fields
 * start enabled, with two screens and a timing of 86,400,000 ms.
 */
data class ConnectConfigDto(
    val authEndpoint: String = "",
    val callback: String = "",
    val clientId: String = "",
    val clientSecret: String = "",
    val disconnectCallback: String = "",
    val disconnectEndpoint: String = "",
    val disconnectUrl: String = "",
    val deleteProfileCallback: String = "",
    val deleteProfileEndpoint: String = "",
    val deleteProfileUrl: String = "",
    val guestClientId: String = "",
    val guestClientSecret: String = "",
    val guestTokenUrl: String = "",
    val tokenEndpoint: String = "",
    val url: String = "",
    val urlAndroidTV: String = "",
    val urlAmazonTV: String = "",
    val registerEndpoint: String = "",
    val theme: String = "",
    val host: String = "",
    val subscriptionForm: String = "",
    val nativeWebviewQueryParam: String = "",
    val logoutQueryParam: String = "",
    val offlineDisconnectionDelayDays: Int = 0,
    val identityProvider: String = "",
    val incentiveConnectionEnabled: Boolean = true,
    val incentiveConnectionNumberOfScreens: Int = 2,
    val incentiveConnectionTitle: String = "",
    val incentiveConnectionMessages: List<String> = emptyList(),
    val incentiveConnectionTimingMs: Long = 24L * 60 * 60 * 1000, // 24 hours in milliseconds
) {
    /**
     * Requires eleven fields to contain a non-whitespace character; the guest, delete-profile, TV
     * and secret fields go unchecked, so an instance lacking them still counts as complete.
     */
    fun isComplete(): Boolean = callback.isNotBlank()
            && clientId.isNotBlank()
            && authEndpoint.isNotBlank()
            && disconnectCallback.isNotBlank()
            && disconnectEndpoint.isNotBlank()
            && tokenEndpoint.isNotBlank()
            && url.isNotBlank()
            && registerEndpoint.isNotBlank()
            && theme.isNotBlank()
            && nativeWebviewQueryParam.isNotBlank()
            && logoutQueryParam.isNotBlank()
}
