/*
 * Configures the shared Firebase Remote Config instance as soon as an object is constructed,
 * because init runs initializeDefaults. It first sets a minimum fetch interval, then reads key and
 * value defaults from an XML resource and stores them in the default configs cache. The XML is
 * walked as a stream of pull-parser events, and each entry element's key and value text is
 * collected into a map. Parse errors are only logged, so any entries read before a failure still
 * become the defaults. getRemoteConfig returns that same singleton instance.
 */
package app.remoteconfig

import android.util.Log
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.android.gms.tasks.Tasks
import com.netcosports.andjdm.R
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.IOException

class RemoteConfigDefaults {

    companion object

    /**
     * 43200 seconds is twelve hours between allowed fetches.
     */
    private val fetchIntervalSeconds: Long = 43200

    init{
        initializeDefaults()
    }

    fun getRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    private fun initializeDefaults(){
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val settings: FirebaseRemoteConfigSettings = remoteConfigSettings { builder: FirebaseRemoteConfigSettings.Builder ->
            val fetchInterval = fetchIntervalSeconds
            // The interval is a fixed positive constant, so this guard does not throw as written.
            if (fetchInterval < 0L) {
                throw IllegalArgumentException(
                    "Minimum interval between fetches has to be a non-negative number. $fetchInterval is an invalid argument"
                )
            }
            builder.minimumFetchIntervalInSeconds = fetchInterval
        }
        // The settings task is not awaited, so the defaults below load without waiting for it to
        // finish.
        remoteConfig.setConfigSettingsAsync(settings)

        // Read the default values from the XML resource
        val context = remoteConfig.context
        // Maps each key to its value text; a key that repeats keeps the last value read.
        val defaultsMap = HashMap<String, String>()
        var xmlParser: XmlPullParser? = null
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set "
                            + "defaults from an XML."
                )

            } else {
                // Each entry element is expected to hold a key child and a value child; an entry
                // with key text a and value text b becomes a maps to b.
                xmlParser = resources.getXml(R.xml.remote_config_values)
                var xmlEvent = xmlParser.eventType
                var currentKey: String? = null
                var currentValue: String? = null
                var currentTag: String? = null
                // Each pass handles one event, and next() at the bottom advances the parser, so
                // every branch falls through to it.
                while (xmlEvent != XmlPullParser.END_DOCUMENT) {
                    if (xmlEvent == XmlPullParser.START_TAG) {
                        // The open element is remembered so the TEXT event that follows knows
                        // whether it belongs to a key or a value.
                        currentTag = xmlParser.name
                    } else if (xmlEvent == XmlPullParser.END_TAG) {
                        // If this is an entry tag, we've reached the end of an entry. They key and
                        // value are saved in the defaultsMap.
                        if (xmlParser.name == "entry") {
                            // An entry that lacks a key or a value is not stored and only produces
                            // a warning.
                            if (currentKey != null && currentValue != null) {
                                defaultsMap[currentKey] = currentValue
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }

                            // Current iteration is complete; reset param values to null.
                            currentKey = null
                            currentValue = null
                        }
                        // The tag is cleared on every closing tag, so text between elements is not
                        // taken as a key or a value.
                        currentTag = null
                    } else if (xmlEvent == XmlPullParser.TEXT && currentTag != null) {
                        // Text under key or value fills that half of the pair; text under any
                        // other open tag only logs a warning.
                        when (currentTag) {
                            "key" -> currentKey = xmlParser.text
                            "value" -> currentValue = xmlParser.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    xmlEvent = xmlParser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        // It is declared without a value, so the try below must either assign it or return.
        val defaultsContainer: com.google.firebase.remoteconfig.internal.ConfigContainer
        try {
            val builder = com.google.firebase.remoteconfig.internal.ConfigContainer.newBuilder()
            // The map becomes a JSON object whose string values replace any configs in the new
            // container.
            builder.replaceConfigsWith(JSONObject(defaultsMap))
            defaultsContainer = builder.build()
        } catch (e: JSONException) {
            Log.e(
                "FirebaseRemoteConfig",
                "The provided defaults map could not be processed.",
                e
            )
            Tasks.forResult<Void>(null)
            // After a JSON error the method returns early, and the default configs cache is left
            // untouched.
            return
        }
        // The built defaults are written directly into the instance's default configs cache.
        remoteConfig.defaultConfigsCache.put(defaultsContainer)
    }

}
