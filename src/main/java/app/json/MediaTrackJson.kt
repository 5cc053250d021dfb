/*
 * Converts a media item's map form into a JSON object, turning nested maps into nested JSON
 * objects.
 */
package app.json

import app.cast.media.MediaItem
import org.json.JSONObject

fun MediaItem.toJson(): JSONObject {
    return JSONObject().also { json ->
        toMap().forEach { (key, value) ->
            if (value is Map<*, *>) {
                // If building a nested object fails, the trace is printed and that key is left
                // out.
                try {
                    json.put(key, JSONObject(value))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                json.put(key, value)
            }
        }
    }
}
