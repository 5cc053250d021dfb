/*
 * Declares the read-only display properties an item exposes: text, icon resource, artwork and
 * thumbnail locations, ordering values and state flags.
 */
package display

import android.net.Uri

interface ItemDisplayInfo {
    val title: CharSequence
    val subtitle: CharSequence
    val iconRes: Int
    val position: Int
    val description: CharSequence?
    val priority: Int
    val label: CharSequence
    val artworkUrl: String?
    val artworkUri: Uri?
    val isActive: Boolean
    val state: Int
    val isEnabled: Boolean
    val count: Int
    val index: Int
    val thumbnailUrl: String?
    val name: CharSequence
    val rank: Int?
}
