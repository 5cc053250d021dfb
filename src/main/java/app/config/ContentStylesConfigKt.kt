/*
 * Keeps content styles in the preference store as a single JSON string under
 * CONTENT_STYLES_MAP_KEY. Writing serializes the nested map with JSONObject, and reading parses it
 * back with a Moshi adapter.
 */
package app.config

import app.prefs.PreferenceStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

/**
 * When the key is absent, the default is the text of an empty JSON object, which parses to an
 * empty map.
 */
fun PreferenceStore.readContentStylesConfig(): ContentStylesConfigDto {
    val jsonString = getStringOrDefault("CONTENT_STYLES_MAP_KEY", JSONObject().toString())
    return ContentStylesConfigDto(contentStylesMap = parseContentStyles(jsonString))
}

/**
 * Builds the nested parameterized type so Moshi can parse two levels of string maps.
 */
private fun parseContentStyles(jsonString: String?): Map<String, Map<String, String>> {
    val replaceItemType = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
    )
    val adapter = Moshi.Builder().build().adapter<Map<String, Map<String, String>>>(replaceItemType)
    // A null string, or JSON that parses to null, yields an empty map.
    return jsonString?.let { adapter.fromJson(it) } ?: emptyMap()
}

private fun toJsonString(contentStyles: Map<String, Map<String, String>>): String =
    JSONObject(contentStyles).toString()

fun PreferenceStore.writeContentStylesConfig(dto: ContentStylesConfigDto) {
    val contentStylesJson = toJsonString(dto.contentStylesMap)
    putString("CONTENT_STYLES_MAP_KEY", contentStylesJson)
}
