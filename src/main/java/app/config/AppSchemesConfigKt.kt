/*
 * Persists the current scheme and a string-to-string map, with the map serialized as one JSON
 * object string; read and write share the same two keys.
 */
package app.config

import app.prefs.PreferenceStore
import org.json.JSONObject

fun PreferenceStore.readAppSchemesConfig(): AppSchemesPackagesConfigDto {
    // The default is an empty JSON object, which parses to an empty map.
    val packagesSchemesJsonString = getStringOrDefault("APP_SCHEMES_PACKAGES", JSONObject().toString())
    val currentScheme = getStringOrDefault("APP_CURRENT_SCHEME", "")
    val packagesSchemes = parseStringMap(packagesSchemesJsonString)
    return AppSchemesPackagesConfigDto(currentScheme ?: "", packagesSchemes)
}

fun PreferenceStore.writeAppSchemesConfig(appSchemesPackagesConfigDto: AppSchemesPackagesConfigDto) {
    putString("APP_CURRENT_SCHEME", appSchemesPackagesConfigDto.currentScheme)
    val packagesSchemesJsonString = toJsonString(appSchemesPackagesConfigDto.schemesPackages)
    putString("APP_SCHEMES_PACKAGES", packagesSchemesJsonString)
}
