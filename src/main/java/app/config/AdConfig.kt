/*
 * Maps an AdConfigDto to and from flat preference keys. readAdConfig reads each key with a
 * fallback and builds the DTO, and writeAdConfig stores each field under the same key. The
 * unit-name map travels as one JSON string under AD, while the other fields are plain strings,
 * booleans and ints. Each fallback on read equals the DTO's own default, so a store that was never
 * written reads back as AdConfigDto().
 */
package app.config

import app.prefs.PreferenceStore
import org.json.JSONObject

private const val AD = "AD"
private const val VIDEO_AD_BASE_URL = "VIDEO_AD_BASE_URL"
private const val RADIO_BASE_URL_PARAM = "RADIO_BASE_URL_PARAM"
private const val INTERSTITIAL_AD_ENABLED = "INTERSTITIAL_AD_ENABLED"
private const val INTERSTITIAL_AD_OVERRIDDEN_BY_CODE = "INTERSTITIAL_AD_OVERRIDDEN_BY_CODE"
private const val INTERSTITIAL_AD_UNIT_ID = "INTERSTITIAL_AD_UNIT_ID"
private const val INTERSTITIAL_AD_FORMAT_ID = "INTERSTITIAL_AD_FORMAT_ID"
private const val INTERSTITIAL_AD_MINUTES_RATE = "INTERSTITIAL_AD_MINUTES_RATE"
private const val INTERSTITIAL_AD_DISPLAY_TIME_IN_MS = "INTERSTITIAL_AD_DISPLAY_TIME_IN_MS"
private const val INTERSTITIAL_AD_DISPLAY_TIMEOUT_IN_MS = "INTERSTITIAL_AD_DISPLAY_TIMEOUT_IN_MS"

internal fun PreferenceStore.readAdConfig(): AdConfigDto {
    // When AD is absent, the text of an empty JSON object is parsed instead, so a missing key
    // reads as an empty map.
    val unitNames = parseStringMap(getStringOrDefault(AD, JSONObject().toString()))
    // orEmpty turns a null from getStringOrDefault into an empty string, and the other string
    // reads below do the same.
    val videoAdBaseUrl = getStringOrDefault(VIDEO_AD_BASE_URL, "").orEmpty()
    val radioBaseUrlParam = getStringOrDefault(RADIO_BASE_URL_PARAM, "").orEmpty()
    val isInterstitialAdEnabled = getBoolean(INTERSTITIAL_AD_ENABLED, false)
    val isInterstitialAdOverriddenByCode = getBoolean(INTERSTITIAL_AD_OVERRIDDEN_BY_CODE, false)
    val interstitialAdUnitId = getStringOrDefault(INTERSTITIAL_AD_UNIT_ID, "").orEmpty()
    val interstitialAdFormatId = getStringOrDefault(INTERSTITIAL_AD_FORMAT_ID, "").orEmpty()
    // Int.MAX_VALUE is both the default and the fallback when getInt yields null, which matches
    // the DTO default.
    val interstitialAdMinutesRate = getInt(INTERSTITIAL_AD_MINUTES_RATE, Int.MAX_VALUE) ?: Int.MAX_VALUE
    val interstitialAdDisplayTime = getInt(INTERSTITIAL_AD_DISPLAY_TIME_IN_MS, 0) ?: 0
    val interstitialAdTimeout = getInt(INTERSTITIAL_AD_DISPLAY_TIMEOUT_IN_MS, 0) ?: 0
    return AdConfigDto(
        unitNames = unitNames,
        videoAdBaseUrl = videoAdBaseUrl,
        radioBaseUrlParam = radioBaseUrlParam,
        interstitialAdEnabled = isInterstitialAdEnabled,
        interstitialAdOverriddenByCode = isInterstitialAdOverriddenByCode,
        interstitialAdUnitId = interstitialAdUnitId,
        interstitialAdFormatId = interstitialAdFormatId,
        interstitialAdMinutesRate = interstitialAdMinutesRate,
        interstitialAdDisplayTimeInMs = interstitialAdDisplayTime,
        interstitialAdTimeoutInMs = interstitialAdTimeout,
    )
}

internal fun PreferenceStore.writeAdConfig(adConfigDto: AdConfigDto) {
    // The keys must match those in readAdConfig, because a renamed constant would lose stored
    // values on the next read.
    putString(AD, toJsonString(adConfigDto.unitNames))
    putString(VIDEO_AD_BASE_URL, adConfigDto.videoAdBaseUrl)
    putString(RADIO_BASE_URL_PARAM, adConfigDto.radioBaseUrlParam)
    putBoolean(INTERSTITIAL_AD_OVERRIDDEN_BY_CODE, adConfigDto.interstitialAdOverriddenByCode)
    putBoolean(INTERSTITIAL_AD_ENABLED, adConfigDto.interstitialAdEnabled)
    putString(INTERSTITIAL_AD_UNIT_ID, adConfigDto.interstitialAdUnitId)
    putString(INTERSTITIAL_AD_FORMAT_ID, adConfigDto.interstitialAdFormatId)
    putInt(INTERSTITIAL_AD_MINUTES_RATE, adConfigDto.interstitialAdMinutesRate)
    putInt(INTERSTITIAL_AD_DISPLAY_TIME_IN_MS, adConfigDto.interstitialAdDisplayTimeInMs)
    putInt(INTERSTITIAL_AD_DISPLAY_TIMEOUT_IN_MS, adConfigDto.interstitialAdTimeoutInMs)
}
