/*
 * Reads and writes socket settings, storing appChannels as one JSON string.
 */
package app.config

import app.prefs.PreferenceStore
import org.json.JSONObject

object SocketConfigMapper {
  fun readSocketConfig(store: PreferenceStore): SocketConfigDto {
    // When the key is missing, the default is an empty JSON object, so parseStringMap receives
    // "{}".
    val appChannelsString =
      store.getStringOrDefault("SOCKET_APP_CHANNELS", JSONObject().toString())
    return SocketConfigDto(
      url = store.getStringOrDefault("SOCKET_URL", "") ?: "",
      tokenPath = store.getStringOrDefault("SOCKET_TOKEN_PATH", "") ?: "",
      appChannels = parseStringMap(appChannelsString),
    )
  }

  fun writeSocketConfig(
    store: PreferenceStore,
    socketConfig: SocketConfigDto,
  ) {
    store.putString2("SOCKET_URL", socketConfig.url)
    store.putString2("SOCKET_TOKEN_PATH", socketConfig.tokenPath)
    // The channel map is serialized with toJsonString. readSocketConfig turns it back into a map
    // with parseStringMap.
    store.putString2("SOCKET_APP_CHANNELS", toJsonString(socketConfig.appChannels))
  }
}
