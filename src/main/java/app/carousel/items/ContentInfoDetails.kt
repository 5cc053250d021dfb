/*
 * Gives resource ids for messages after content actions. Implementers override only the messages
 * their content has, while the guest message and icon are shared defaults.
 */
package app.carousel.items

import com.netcosports.andjdm.R

/**
 * Messages and icon shown after actions on a content (library, queue, downloads) and when a guest
 * tries them. 0 means the content has no such message.
 */
interface ContentInfoDetails {
    val addToLibraryMessage: Int get() = 0
    val removeFromLibraryMessage: Int get() = 0
    val addToQueueMessage: Int get() = 0
    val downloadedMessage: Int get() = 0
    val deleteFromDownloadsMessage: Int get() = 0
    val guestRestrictionMessage: Int get() = R.string.library_guest_message
    val iconResource: Int get() = R.drawable.ic_library_guest
}
