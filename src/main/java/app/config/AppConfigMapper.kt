/*
 * Stores the whole app configuration as one JSON string in the preference store, using a Moshi
 * adapter built with Kotlin reflection.
 */
package app.config

import app.prefs.PreferenceStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.configuration.AppConfigDto

object AppConfigMapper {
    private const val APP_CONFIG = "APP_CONFIG"

    /**
     * Built lazily on the first read or write, then reused in both directions.
     */
    private val adapter by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(AppConfigDto::class.java)
    }

    /**
     * The app section is stored whole as one JSON object; a missing key gives the defaults of
     * [AppConfigDto], which fail hasRequiredFields.
     */
    fun readAppConfig(store: PreferenceStore): AppConfigDto =
        store.getStringOrDefault(APP_CONFIG, null)?.let { adapter.fromJson(it) } ?: AppConfigDto()

    fun writeAppConfig(store: PreferenceStore, appConfig: AppConfigDto) {
        // Each write replaces the previous JSON stored under the same key.
        store.putString2(APP_CONFIG, adapter.toJson(appConfig))
    }
}
