/*
 * Reads the custom:idQUB claim as a string, or an empty string if it is missing.
 */
package app.device

import com.auth0.android.jwt.JWT

fun JWT.getQubId(): String {
    return getClaim("custom:idQUB").asString() ?: ""
}
