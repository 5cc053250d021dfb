/*
 * Persists the nested boolean flag map of FeatureFlagsConfigDto as one JSON string under a fixed
 * preference key: writes encode it with org.json, and reads decode it with a Moshi map adapter.
 */
package app.config

import app.prefs.PreferenceStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

/** Extension function to read FeatureFlagsConfigDto from PreferenceStore */
fun PreferenceStore.readFeatureFlags(): FeatureFlagsConfigDto {
    // A missing key falls back to the text of an empty JSONObject, "{}", which parses to an empty
    // map.
    val serialized = this.getStringOrDefault("FEATURE_FLAGS_MAP_KEY", JSONObject().toString())
    return FeatureFlagsConfigDto(parseFeatureFlagsMap(serialized))
}

// JSON serializer for featureFlagsMap
private fun serializeFeatureFlagsMap(value: Map<String, Map<String, Boolean>>): String = JSONObject(value).toString()

// JSON deserializer for featureFlagsMap
private fun parseFeatureFlagsMap(jsonString: String?): Map<String, Map<String, Boolean>> {
    // Inner values use the boxed Boolean class, because generic type arguments must be object
    // types.
    val type = Types.newParameterizedType(
        MutableMap::class.java, String::class.java,
        Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType)
    )
    val adapter: JsonAdapter<Map<String, Map<String, Boolean>>> =
        Moshi.Builder().build().adapter(type)

    // A null string or a top-level JSON null both give an empty map; malformed text is not caught
    // here, so its exception reaches the caller.
    return jsonString?.let {
        adapter.fromJson(it) ?: emptyMap()
    } ?: emptyMap()
}


/** Extension function to write FeatureFlagsConfigDto to PreferenceStore */
fun PreferenceStore.writeFeatureFlags(dto: FeatureFlagsConfigDto) {
    this.putString2("FEATURE_FLAGS_MAP_KEY", serializeFeatureFlagsMap(dto.featureFlagsMap))
}
