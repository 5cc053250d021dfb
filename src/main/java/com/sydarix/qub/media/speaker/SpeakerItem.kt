package com.sydarix.qub.media.speaker

import androidx.mediarouter.media.MediaRouter
import com.sydarix.qub.common.media.player.SpeakerType

/**
 * An audio output the user can pick: the device itself, a Bluetooth device (by address) or a
 * Cast route.
 *
 * @param name the name shown for the speaker, when known
 * @param data the Cast route of a CAST speaker
 * @param audioDeviceId the Bluetooth address of a BLUETOOTH speaker
 */
data class SpeakerItem(
    val type: SpeakerType,
    val name: String? = null,
    val data: Any? = null,
    val audioDeviceId: String? = null,
) {
    /** The speaker's name, null when unknown. */
    val title: String?
        get() = name

    /** The Bluetooth address, null for other speakers. */
    val address: String?
        get() = audioDeviceId

    /** The Cast route, null for other speakers. */
    val routeInfo: MediaRouter.RouteInfo?
        get() = data as? MediaRouter.RouteInfo
}
