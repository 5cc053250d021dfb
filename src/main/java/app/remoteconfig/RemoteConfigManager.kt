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
import rd.d_2
import sd.e_2
import sd.h_2

class RemoteConfigManager(private val firebaseRemoteConfig: d_2) {

    // Flows that emit events
    private val fetchEvents = MutableSharedFlow<Boolean>()

    private val values: HashMap<String, String> = HashMap()

    /**
     * Observe fetch events
     */
    fun observeFetchEvents(): SharedFlow<Boolean> {
        return fetchEvents.asSharedFlow()
    }

    /**
     * Every outcome ends in exactly one true event: success after loadAllValues, failure and
     * cancellation directly. True means the fetch ended, not that it succeeded.
     */
    fun fetchConfig(){
        // Fetch the remote values, then activate them
        val fetchHandler = firebaseRemoteConfig.g
        val metadata = fetchHandler.h
        // Uses the stored minimum fetch interval, falling back to the given default when none is
        // saved.
        val minimumFetchInterval = metadata.a.getLong(
            "minimum_fetch_interval_in_seconds",
            com.google.firebase.remoteconfig.internal.b_2.j
        )
        fetchHandler.f.b()
            .continueWithTask(fetchHandler.c, e_2(fetchHandler, minimumFetchInterval))
            .onSuccessTask(rd.b_2())
            .onSuccessTask(firebaseRemoteConfig.c, androidx.media3.cast.b_2(firebaseRemoteConfig, 2))
            .addOnSuccessListener {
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
        // A fresh scope per call, so the emit outlives no owner and is never cancelled along with
        // this object.
        CoroutineScope(Dispatchers.Default).launch{
            fetchEvents.emit(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadAllValues() {
        // Only keys in FirebaseRemoteConfigKeysEnum are cached. A key with neither an activated
        // nor a default value is stored as an empty string, so blank and absent look the same.
        for (key in FirebaseRemoteConfigKeysEnum.values()) {
            val parameterKey = key.value
            val getHandler = firebaseRemoteConfig.h
            // The activated value wins, then the default one, else an empty string
            val activatedConfigs = h_2.a(getHandler.c)
            val activatedValue: String? = if (activatedConfigs != null) {
                // getString throws JSONException for a missing key, which here means "not
                // activated" and falls through to the default.
                try {
                    activatedConfigs.b.getString(parameterKey)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            val value: String = if (activatedValue != null) {
                // Tell the listeners that an activated value was read
                val activated = h_2.a(getHandler.c)
                if (activated != null) {
                    // The set is locked only while listeners are queued; they run later on the
                    // executor, outside the lock.
                    synchronized(getHandler.a) {
                        for (listener in getHandler.a as HashSet<BiConsumer<String, com.google.firebase.remoteconfig.internal.a_2>>) {
                            getHandler.b.execute { listener.accept(parameterKey, activated) }
                        }
                    }
                }
                activatedValue
            } else {
                val defaultConfigs = h_2.a(getHandler.d)
                val defaultValue: String? = if (defaultConfigs != null) {
                    try {
                        defaultConfigs.b.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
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
            this.values[key.value] = value
        }
        // Sent after every key is stored, so observers reading values see the complete set.
        notifyFetchEnded()
    }

}
