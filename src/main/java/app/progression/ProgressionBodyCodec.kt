package app.progression

import com.google.gson.Gson
import com.sydarix.qub.common.progression.ProgressionBody

/**
 * Any exception during parsing yields null instead of propagating.
 */
fun parseProgressionBody(sharedPrefString: String): ProgressionBody? {
    return try {
        Gson().d(ProgressionBody::class.java, sharedPrefString)

    } catch (e: Exception) {
        null
    }
}

/**
 * Serialization failures yield null.
 */
fun ProgressionBody.toJson(): String? {
    return try {
        Gson().toJson(this)

    } catch (e: Exception) {
        null
    }
}
