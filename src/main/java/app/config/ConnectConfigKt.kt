/*
 * Copies the connect settings between a PreferenceStore and a ConnectConfigDto, with one fixed
 * preference key per DTO field. readConnectConfig builds the DTO from stored values, and
 * writeConnectConfig stores every field back under the same key. Both functions spell out the keys
 * separately, so a key renamed in one must be renamed in the other, or written values will no
 * longer be read back. Most fields are strings; the delay, screen count, enabled flag, timing and
 * message list use typed getters and setters that must match on both sides.
 */
package app.config

import app.prefs.PreferenceStore

/**
 * Most reads pass a default and then repeat it with the elvis operator, so a null from the store
 * still becomes that default. String fields fall back to empty, the offline delay to 0 and the
 * screen count to 2. The messages are read as a string set and turned into a list, with an empty
 * list when nothing is stored. The enabled flag defaults to true and is used without an elvis
 * fallback.
 */
fun PreferenceStore.readConnectConfig(): ConnectConfigDto = ConnectConfigDto(
    authEndpoint = getStringOrDefault("CONNECT_AUTH_ENDPOINT", "") ?: "",
    callback = getStringOrDefault("CONNECT_CALLBACK", "") ?: "",
    clientId = getStringOrDefault("CONNECT_CLIENT_ID", "") ?: "",
    clientSecret = getStringOrDefault("CONNECT_CLIENT_SECRET", "") ?: "",
    disconnectCallback = getStringOrDefault("CONNECT_DISCONNECT_CALLBACK", "") ?: "",
    disconnectEndpoint = getStringOrDefault("CONNECT_DISCONNECT_ENDPOINT", "") ?: "",
    disconnectUrl = getStringOrDefault("CONNECT_DISCONNECT_URL", "") ?: "",
    deleteProfileCallback = getStringOrDefault("DELETE_PROFILE_CALLBACK", "") ?: "",
    deleteProfileEndpoint = getStringOrDefault("DELETE_PROFILE_ENDPOINT", "") ?: "",
    deleteProfileUrl = getStringOrDefault("DELETE_PROFILE_URL", "") ?: "",
    guestClientId = getStringOrDefault("CONNECT_GUEST_CLIENT_ID", "") ?: "",
    guestClientSecret = getStringOrDefault("CONNECT_GUEST_CLIENT_SECRET", "") ?: "",
    guestTokenUrl = getStringOrDefault("CONNECT_GUEST_TOKEN_URL", "") ?: "",
    tokenEndpoint = getStringOrDefault("CONNECT_TOKEN_ENDPOINT", "") ?: "",
    url = getStringOrDefault("CONNECT_URL", "") ?: "",
    urlAndroidTV = getStringOrDefault("CONNECT_ANDROID_TV_URL", "") ?: "",
    urlAmazonTV = getStringOrDefault("CONNECT_AMAZON_TV_URL", "") ?: "",
    registerEndpoint = getStringOrDefault("CONNECT_REGISTER_ENDPOINT", "") ?: "",
    theme = getStringOrDefault("CONNECT_THEME", "") ?: "",
    host = getStringOrDefault("CONNECT_HOST", "") ?: "",
    subscriptionForm = getStringOrDefault("CONNECT_SUBSCRIPTION_FORM", "") ?: "",
    nativeWebviewQueryParam = getStringOrDefault("CONNECT_NATIVE_WEBVIEW_QUERY_PARAM", "") ?: "",
    logoutQueryParam = getStringOrDefault("CONNECT_LOGOUT_QUERY_PARAM", "") ?: "",
    offlineDisconnectionDelayDays = getInt("OFFLINE_DISCONNECTION_DELAY_DAYS", 0) ?: 0,
    identityProvider = getStringOrDefault("CONNECT_IDENTITY_PROVIDER", "") ?: "",
    incentiveConnectionEnabled = getBoolean("INCENTIVE_CONNECTION_ENABLED", true),
    incentiveConnectionNumberOfScreens = getInt("INCENTIVE_CONNECTION_NUMBER_OF_SCREENS", 2) ?: 2,
    incentiveConnectionTitle = getStringOrDefault("INCENTIVE_CONNECTION_TITLE", "") ?: "",
    incentiveConnectionMessages = getStringSet("INCENTIVE_CONNECTION_MESSAGES", LinkedHashSet())?.toList() ?: emptyList(),
    // Defaults to one day
    incentiveConnectionTimingMs = getLong("INCENTIVE_CONNECTION_TIMING_MS", 86400000L) ?: 86400000L,
)

/**
 * Writes every field unconditionally, so empty strings and zero values from the DTO overwrite
 * whatever was stored before. Nothing is skipped or merged.
 */
fun PreferenceStore.writeConnectConfig(dto: ConnectConfigDto) {
    putString("CONNECT_AUTH_ENDPOINT", dto.authEndpoint)
    putString("CONNECT_CALLBACK", dto.callback)
    putString("CONNECT_CLIENT_ID", dto.clientId)
    putString("CONNECT_CLIENT_SECRET", dto.clientSecret)
    putString("CONNECT_DISCONNECT_CALLBACK", dto.disconnectCallback)
    putString("CONNECT_DISCONNECT_ENDPOINT", dto.disconnectEndpoint)
    putString("CONNECT_DISCONNECT_URL", dto.disconnectUrl)
    putString("DELETE_PROFILE_CALLBACK", dto.deleteProfileCallback)
    putString("DELETE_PROFILE_ENDPOINT", dto.deleteProfileEndpoint)
    putString("DELETE_PROFILE_URL", dto.deleteProfileUrl)
    putString("CONNECT_GUEST_CLIENT_ID", dto.guestClientId)
    putString("CONNECT_GUEST_CLIENT_SECRET", dto.guestClientSecret)
    putString("CONNECT_GUEST_TOKEN_URL", dto.guestTokenUrl)
    putString("CONNECT_TOKEN_ENDPOINT", dto.tokenEndpoint)
    putString("CONNECT_URL", dto.url)
    putString("CONNECT_ANDROID_TV_URL", dto.urlAndroidTV)
    putString("CONNECT_AMAZON_TV_URL", dto.urlAmazonTV)
    putString("CONNECT_REGISTER_ENDPOINT", dto.registerEndpoint)
    putString("CONNECT_THEME", dto.theme)
    putString("CONNECT_HOST", dto.host)
    putString("CONNECT_SUBSCRIPTION_FORM", dto.subscriptionForm)
    putString("CONNECT_NATIVE_WEBVIEW_QUERY_PARAM", dto.nativeWebviewQueryParam)
    putString("CONNECT_LOGOUT_QUERY_PARAM", dto.logoutQueryParam)
    putString("CONNECT_IDENTITY_PROVIDER", dto.identityProvider)
    // The typed setters must match the getters used when reading. An int written here is read back
    // with getInt, and the timing value is read back with getLong.
    setInt("OFFLINE_DISCONNECTION_DELAY_DAYS", dto.offlineDisconnectionDelayDays)
    setBoolean("INCENTIVE_CONNECTION_ENABLED", dto.incentiveConnectionEnabled)
    setInt("INCENTIVE_CONNECTION_NUMBER_OF_SCREENS", dto.incentiveConnectionNumberOfScreens)
    putString("INCENTIVE_CONNECTION_TITLE", dto.incentiveConnectionTitle)
    // toSet collapses duplicate messages, so a list of "a", "a", "b" is stored and later read back
    // as only "a" and "b".
    putStringSet("INCENTIVE_CONNECTION_MESSAGES", dto.incentiveConnectionMessages.toSet())
    // The value is in milliseconds, the same unit as the read default of 86400000.
    setLong("INCENTIVE_CONNECTION_TIMING_MS", dto.incentiveConnectionTimingMs)
}
