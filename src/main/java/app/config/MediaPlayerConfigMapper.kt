/*
 * Saves and loads the media player settings field by field in the preference store: six strings,
 * one long and one int, each under its own key.
 */
package app.config

import app.prefs.PreferenceStore

object MediaPlayerConfigMapper {
    /**
     * Missing keys give the DTO defaults ("" and 0), which leave isValid false.
     */
    fun readMediaPlayerConfig(store: PreferenceStore): MediaPlayerConfigDto =
        MediaPlayerConfigDto(
            brightcoveAccountId = store.getStringOrDefault("MEDIA_PLAYER_BRIGHTCOVE_ACCOUNT_ID", "") ?: "",
            brightcoveKey = store.getStringOrDefault("MEDIA_PLAYER_BRIGHTCOVE_KEY", "") ?: "",
            jwpKey = store.getStringOrDefault("MEDIA_PLAYER_JWP_KEY", "") ?: "",
            adsBaseUrl = store.getStringOrDefault("MEDIA_PLAYER_ADS_BASE_URL", "") ?: "",
            castReceiverAppId = store.getStringOrDefault("MEDIA_PLAYER_CAST_RECEIVER_APP_ID", "") ?: "",
            pauseAdsBaseUrl = store.getStringOrDefault("MEDIA_PLAYER_PAUSE_ADS_BASE_URL", "") ?: "",
            shouldContinueDelayMs = store.getLong("MEDIA_PLAYER_SHOULD_CONTINUE_DELAY_MS", 0L) ?: 0L,
            nextVideoTiming = store.getInt("MEDIA_PLAYER_NEXT_VIDEO_TIMING", 0) ?: 0,
        )

    /**
     * Every field is written, empty strings and zeros included. Each key string must match the one
     * the reader uses, or that field reads back as its default.
     */
    fun writeMediaPlayerConfig(store: PreferenceStore, mediaPlayerConfig: MediaPlayerConfigDto) {
        store.putString2("MEDIA_PLAYER_BRIGHTCOVE_ACCOUNT_ID", mediaPlayerConfig.brightcoveAccountId)
        store.putString2("MEDIA_PLAYER_BRIGHTCOVE_KEY", mediaPlayerConfig.brightcoveKey)
        store.putString2("MEDIA_PLAYER_JWP_KEY", mediaPlayerConfig.jwpKey)
        store.putString2("MEDIA_PLAYER_ADS_BASE_URL", mediaPlayerConfig.adsBaseUrl)
        // The Cast receiver application id is stored as plain text like the other strings.
        store.putString2("MEDIA_PLAYER_CAST_RECEIVER_APP_ID", mediaPlayerConfig.castReceiverAppId)
        store.putString2("MEDIA_PLAYER_PAUSE_ADS_BASE_URL", mediaPlayerConfig.pauseAdsBaseUrl)
        // Stored with setLong so its type matches the getLong read.
        store.setLong("MEDIA_PLAYER_SHOULD_CONTINUE_DELAY_MS", mediaPlayerConfig.shouldContinueDelayMs)
        // The only int field, paired with the getInt read.
        store.setInt("MEDIA_PLAYER_NEXT_VIDEO_TIMING", mediaPlayerConfig.nextVideoTiming)
    }
}
