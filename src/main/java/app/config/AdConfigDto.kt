/*
 * Holds the ad settings kept in preferences, and each default equals the fallback readAdConfig
 * uses for a missing key.
 */
package app.config

data class AdConfigDto(
    val unitNames: Map<String, String> = HashMap(),
    val videoAdBaseUrl: String = "",
    val radioBaseUrlParam: String = "",
    val interstitialAdEnabled: Boolean = false,
    val interstitialAdOverriddenByCode: Boolean = false,
    val interstitialAdUnitId: String = "",
    val interstitialAdFormatId: String = "",
    val interstitialAdMinutesRate: Int = Int.MAX_VALUE,
    val interstitialAdDisplayTimeInMs: Int = 0,
    val interstitialAdTimeoutInMs: Int = 0,
)
