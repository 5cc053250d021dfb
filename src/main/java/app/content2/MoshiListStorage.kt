/*
 * Saves and loads lists as JSON strings in a PreferenceStore under keys the caller gives. Save and
 * load each get an adapter from the injected builder on every call, using the same parameterized
 * list type, so what save writes load can read back. Failures are logged and softened: a failed
 * write stores an empty array, and a failed read returns an empty list.
 */
package app.content2

import app.logging.Logger
import app.network2.MoshiBuilder
import app.prefs.PreferenceStore
import app.store.ListStore
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.moshi.ContentDtoAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * [ListStore] implementation that persists lists as JSON under a provided preference key,
 * using Moshi adapters built for [ContentDto] items.
 */
class MoshiListStorage(
    private val moshiBuilder: MoshiBuilder,
    private val propertiesService: PreferenceStore,
    private val loggerService: Logger,
) : ListStore {

    private val listType: ParameterizedType = Types.newParameterizedType(
        MutableList::class.java,
        ContentDto::class.java,
        ContentDtoAdapter::class.java
    )

    companion object {
        private const val EMPTY_JSON_ARRAY = "[]"
    }

    override fun save(key: String, items: List<Any>) {
        val adapter = moshiBuilder.build().adapter<List<Any>>(listType)
        // Only AssertionError is caught; the key is then overwritten with "[]", so any earlier
        // list under it is lost.
        val json = try {
            adapter.toJson(items)
        } catch (e: AssertionError) {
            loggerService.error(e, "An error occurred while trying to call JsonWriter.toJson extension")
            EMPTY_JSON_ARRAY
        }
        propertiesService.putString2(key, json)
    }

    override fun <T> load(key: String): List<T> {
        val adapter = moshiBuilder.build().adapter<List<Any>>(listType)

        val json = propertiesService.getStringOrDefault(key, null)
        if (json != null) {
            try {
                val items = adapter.fromJson(json)
                if (items is List<*>) {
                    // The cast is unchecked: elements are not verified to be T, so a mismatch
                    // shows up only where the caller uses them.
                    return items as List<T>
                }
            } catch (e: Exception) {
                loggerService.error(e, "An error occurred while trying to call JsonWriter.fromJson extension")
            }
        }
        // Reached when the key has no value, the JSON is null, or parsing threw.
        return emptyList()
    }
}
