/*
 * Declares the contract for a named channel manager: a listener and a string callback are set,
 * channels are exposed by id, and permissions on given channels can be granted, revoked or updated
 * for an optional owner.
 */
package app.channels

import callbacks.OwnedContentListener
import callbacks.StringListener
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

/**
 * Manages the channels used to sync state between two places.
 */
interface ChannelManager {
    val name: String
    fun setListener(listener: OwnedContentListener)
    fun setCallback(listener: StringListener)
    fun reset()
    val channelIds: Array<String>
    fun grant(permissions: List<String>, owner: ContentOwnerEnum?, vararg channels: String)
    fun revoke(permissions: List<String>, owner: ContentOwnerEnum?, vararg channels: String)
    fun update(permissions: List<String>, owner: ContentOwnerEnum?, vararg channels: String)
}
