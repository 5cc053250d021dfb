/*
 * Converts a ProgressionBody to and from JSON with a new Gson instance. Each function returns null
 * instead of throwing when Gson fails.
 */
package app.progression

import com.google.gson.Gson
import com.sydarix.qub.common.progression.ProgressionBody

fun parseProgressionBody(sharedPrefString: String): ProgressionBody? {
    return try {
        Gson().fromJson(sharedPrefString, ProgressionBody::class.java)

    } catch (e: Exception) {
        null
    }
}

fun ProgressionBody.toJson(): String? {
    return try {
        Gson().toJson(this)

    } catch (e: Exception) {
        null
    }
}
