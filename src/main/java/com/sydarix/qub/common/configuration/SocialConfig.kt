package com.sydarix.qub.common.configuration

import app.config.SocialConfigDto
import app.prefs.PreferenceStore

private const val SOCIAL_COUNT = "SOCIAL_COUNT"
private fun socialKey(index: Int, field: String) = "SOCIAL_${index}_$field"

/**
 * Reads the social entries saved by [writeSocialConfig]; null when none were saved.
 */
fun readSocialConfig(store: PreferenceStore): List<SocialConfigDto>? {
    val count = store.getInt(SOCIAL_COUNT, -1) ?: -1
    if (count < 0) return null
    return (0 until count).map { index ->
        SocialConfigDto(
            name = store.getString(socialKey(index, "NAME"), "") ?: "",
            handle = store.getString(socialKey(index, "HANDLE"), "") ?: "",
            url = store.getString(socialKey(index, "URL"), "") ?: "",
        )
    }
}

/**
 * Saves the social entries, one key per field and index, and their count.
 */
fun writeSocialConfig(store: PreferenceStore, socials: List<SocialConfigDto>) {
    socials.forEachIndexed { index, social ->
        store.setString(socialKey(index, "NAME"), social.name)
        store.setString(socialKey(index, "HANDLE"), social.handle)
        store.setString(socialKey(index, "URL"), social.url)
    }
    store.setInt(SOCIAL_COUNT, socials.size)
}
