/*
 * Saves and restores a list of SocialConfigDto in a PreferenceStore as one JSON array string under
 * the SOCIALS key; a write followed by a read gives the entries back in the same order.
 */
package com.sydarix.qub.common.configuration

import app.config.SocialConfigDto
import app.prefs.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject

private const val SOCIALS = "SOCIALS"

/**
 * Reads the socials stored by [writeSocialConfig]; null when none were ever stored.
 */
fun readSocialConfig(store: PreferenceStore): List<SocialConfigDto>? {
    // Storing an empty list leaves "[]", which reads back as an empty list rather than null; a
    // stored string that is not a JSON array makes JSONArray throw.
    val json = store.getStringOrDefault(SOCIALS, null) ?: return null
    val array = JSONArray(json)
    return (0 until array.length()).map { index ->
        val social = array.getJSONObject(index)
        SocialConfigDto(
            name = social.optString("name"),
            handle = social.optString("handle"),
            url = social.optString("url"),
        )
    }
}

/**
 * Stores the socials as one JSON array, in list order.
 */
fun writeSocialConfig(store: PreferenceStore, socials: List<SocialConfigDto>) {
    val array = JSONArray()
    socials.forEach { social ->
        array.put(
            JSONObject()
                .put("name", social.name)
                .put("handle", social.handle)
                .put("url", social.url)
        )
    }
    store.putString(SOCIALS, array.toString())
}
