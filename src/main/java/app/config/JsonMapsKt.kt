/*
 * Converts string maps to and from JSON object text; a null input parses to an empty map.
 */
package app.config

import org.json.JSONObject

fun parseStringMap(jsonString: String?): Map<String, String> {
    val packagesSchemes = HashMap<String, String>()
    if (jsonString != null) {
        val jsonObject = JSONObject(jsonString)
        // Every value must be a JSON string, otherwise the cast throws.
        jsonObject.keys().forEach { key -> packagesSchemes[key] = jsonObject.get(key) as String }
    }
    return packagesSchemes
}

fun toJsonString(value: Map<String, String>) = JSONObject(value).toString()
