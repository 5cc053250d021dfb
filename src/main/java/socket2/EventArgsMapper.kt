/*
 * Merges the keys of each JSONObject among an event's arguments into one map and skips all other
 * items. Where keys repeat, a later object's value wins. Any exception is logged, and the entries
 * gathered so far are returned.
 */
package socket2

import app.logging.Logger
import org.json.JSONObject

object EventArgsMapper {

    fun toEventMap(
        arrayItems: Array<Any>,
        loggerService: Logger
    ): Map<Any, Any> {
        val data = mutableMapOf<Any, Any>()
        try {
            val jsonObjects = arrayItems.mapNotNull { it as? JSONObject }

            for (jsonObject in jsonObjects) {
                jsonObject.keys().forEach { key ->
                    val value = jsonObject[key]
                    data[key] = value
                }
            }
        } catch (exception: Exception) {
            loggerService.logThrowable(exception)
        }
        return data
    }
}
