/*
 * Decodes the session's ID token afresh on each call and reads one claim; without a token each
 * function yields null, except groups, which yields an empty list.
 */
package app.auth.session

import com.auth0.android.jwt.JWT
import com.sydarix.qub.common.authentication.dto.UserSession

fun UserSession.getEmail(): String? = idToken?.let { JWT(it).getClaim("email").asString() }

fun UserSession.getGivenName(): String? = idToken?.let { JWT(it).getClaim("given_name").asString() }

fun UserSession.getFamilyName(): String? = idToken?.let { JWT(it).getClaim("family_name").asString() }

/**
 * The claim is one comma-separated string, and all whitespace is stripped before splitting, so "a,
 * b" gives [a, b].
 */
fun UserSession.getSubscriptions(): List<String>? = idToken
    ?.let {
        JWT(it)
            .getClaim("subscriptions")
            .asString()
            ?.replace("\\s".toRegex(), "")
            ?.split(",")
    }

fun UserSession.getGroups(): List<String> = idToken
    ?.let { JWT(it)
        .getClaim("groups")
        .asString()
        ?.replace("\\s".toRegex(), "")
        ?.split(",") ?: listOf() }
    ?: listOf()
