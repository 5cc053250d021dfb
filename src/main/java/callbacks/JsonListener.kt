/*
 * Receives JSON as raw text and an optional parsed object, then a completion signal.
 */
package callbacks

import org.json.JSONObject

interface JsonListener {
    fun onJson(json: String, jsonObject: JSONObject?)
    fun onComplete()
}
