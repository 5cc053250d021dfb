/*
 * Round-trips SourceStylesConfigDto through one preference key. The nested string map is written
 * as JSON by org.json and read back with a Moshi adapter of the same shape, so a write followed by
 * a read restores the same keys and values.
 */
package app.config

import app.prefs.PreferenceStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

// JSON deserializer for sourceStylesMap
private fun parseSourceStylesMap(jsonString: String?): Map<String, Map<String, String>> {
    val type = Types.newParameterizedType(
        MutableMap::class.java, String::class.java,
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )
    val adapter: JsonAdapter<Map<String, Map<String, String>>> =
        Moshi.Builder().build().adapter(type)

    // A null string or a top-level JSON null gives an empty map; parse errors are not caught and
    // reach the caller.
    return jsonString?.let {
        adapter.fromJson(it) ?: emptyMap()
    } ?: emptyMap()
}

// JSON serializer for sourceStylesMap
private fun serializeSourceStylesMap(value: Map<String, Map<String, String>>): String {
    return JSONObject(value).toString()
}

// Read SourceStylesConfigDto from preferences
fun PreferenceStore.readSourceStyles(): SourceStylesConfigDto {
    // An absent key reads as "{}" and therefore as an empty config.
    val serialized = this.getStringOrDefault("SOURCE_STYLES_MAP_KEY", JSONObject().toString())
    return SourceStylesConfigDto(parseSourceStylesMap(serialized))
}

// Write SourceStylesConfigDto to preferences
fun PreferenceStore.writeSourceStyles(dto: SourceStylesConfigDto) {
    this.putString2("SOURCE_STYLES_MAP_KEY", serializeSourceStylesMap(dto.sourceStylesMap))
}
