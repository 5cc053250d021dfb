/*
 * Fetches Remote Config values, activates them and copies a string for every key in
 * FirebaseRemoteConfigKeysEnum into an in-memory map. fetchConfig builds a chain of Tasks: it
 * reads the fetched cache, fetches only if that cache is expired and not throttled, activates, and
 * on success runs loadAllValues. Success, failure and cancellation each end in one emission of
 * true on fetchEvents. Observers therefore learn that a fetch finished, but not whether it
 * succeeded.
 */
package app.remoteconfig

import android.util.Log
import com.google.android.gms.common.util.BiConsumer
import com.sydarix.qub.toolbox.abtesting.config.FirebaseRemoteConfigKeysEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler

class RemoteConfigManager(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    // Flows that emit events
    private val fetchEvents = MutableSharedFlow<Boolean>()

    /**
     * Each load overwrites the entries; a key that has neither an activated nor a default value is
     * stored as an empty string.
     */
    private val values: HashMap<String, String> = HashMap()

    /**
     * Observe fetch events
     */
    fun observeFetchEvents(): SharedFlow<Boolean> {
        return fetchEvents.asSharedFlow()
    }

    fun fetchConfig(){
        // Fetch the remote values, then activate them
        val fetchHandler = firebaseRemoteConfig.fetchHandler
        val metadata = fetchHandler.frcMetadata
        // Uses the interval saved in the metadata preferences, or the library default when none
        // was saved.
        val minimumFetchInterval = metadata.frcSharedPrefs.getLong(
            "minimum_fetch_interval_in_seconds",
            com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        )
        fetchHandler.fetchedConfigsCache.get()
            .continueWithTask(fetchHandler.executor) { fetchHandler.fetchIfCacheExpiredAndNotThrottled(it, minimumFetchInterval) }
            .onSuccessTask { com.google.android.gms.tasks.Tasks.forResult<Void>(null) }
            .onSuccessTask(firebaseRemoteConfig.executor) { firebaseRemoteConfig.activate() }
            .addOnSuccessListener {
                // Success does not notify here, because loadAllValues emits the event after it has
                // written every key.
                loadAllValues()
            }
            .addOnFailureListener {
                notifyFetchEnded()
            }
            .addOnCanceledListener {
                notifyFetchEnded()
            }
    }

    private fun notifyFetchEnded(){
        // A new Default-dispatcher scope on each call lets the suspending emit run from Task
        // callbacks; the launched coroutine is not tracked.
        CoroutineScope(Dispatchers.Default).launch{
            fetchEvents.emit(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadAllValues() {
        // Only keys listed in the enum are copied; any other parameter in the config is ignored.
        for (key in FirebaseRemoteConfigKeysEnum.values()) {
            val parameterKey = key.value
            val getHandler = firebaseRemoteConfig.getHandler
            // The activated value wins, then the default one, else an empty string
            val activatedConfigs = ConfigGetParameterHandler.getConfigsFromCache(getHandler.activatedConfigsCache)
            val activatedValue: String? = if (activatedConfigs != null) {
                try {
                    activatedConfigs.configs.getString(parameterKey)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            val value: String = if (activatedValue != null) {
                // Tell the listeners that an activated value was read
                val activated = ConfigGetParameterHandler.getConfigsFromCache(getHandler.activatedConfigsCache)
                if (activated != null) {
                    // The listener set is iterated while holding its own monitor.
                    synchronized(getHandler.listeners) {
                        for (listener in getHandler.listeners as HashSet<BiConsumer<String, ConfigContainer>>) {
                            // Each listener runs on the handler's executor, not on the calling
                            // thread.
                            getHandler.executor.execute { listener.accept(parameterKey, activated) }
                        }
                    }
                }
                activatedValue
            } else {
                val defaultConfigs = ConfigGetParameterHandler.getConfigsFromCache(getHandler.defaultConfigsCache)
                val defaultValue: String? = if (defaultConfigs != null) {
                    try {
                        defaultConfigs.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                // Listeners are not told about values that come from the defaults.
                if (defaultValue != null) {
                    defaultValue
                } else {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", parameterKey)
                    )
                    ""
                }
            }
            // Entries are keyed by the enum's value string, not by the enum constant's name.
            this.values[key.value] = value
        }
        notifyFetchEnded()
    }

}
