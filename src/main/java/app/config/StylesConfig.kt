/*
 * Persists a two-level string map of styles as JSON under one preference key. Moshi parses it on
 * read, and JSONObject encodes it on write.
 */
package app.config

import app.prefs.PreferenceStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

private const val STYLES_MAP_KEY = "STYLES_MAP_KEY"

internal fun PreferenceStore.readStyles(): StylesConfigDto {
    return StylesConfigDto(
        stylesMap = getStringOrDefault(STYLES_MAP_KEY, JSONObject().toString())?.let {
            it.parseStylesMap()
        }.orEmpty()
    )
}

internal fun PreferenceStore.writeStyles(dto: StylesConfigDto) {
    putString(STYLES_MAP_KEY, dto.stylesMap.encodeStylesMap())
}

private fun String?.parseStylesMap(): Map<String, Map<String, String>> {
    // Types builds the runtime type Map<String, Map<String, String>> for Moshi, because the
    // generics are erased.
    val type = Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
    return Moshi.Builder()
        .build()
        .adapter<Map<String, Map<String, String>>>(type).fromJson(this ?: return emptyMap())
        ?: return emptyMap()
}

private fun Map<String, Map<String, String>>.encodeStylesMap(): String = JSONObject(this).toString()
