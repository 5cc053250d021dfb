/*
 * Sets the same recently-played hidden flag on every item and returns a new list holding those
 * same mutated items.
 */
package media

import com.sydarix.qub.common.media.dto.MediaItem

fun List<MediaItem>.applyHiddenForRecentlyPlayed(isHiddenForRecentlyPlayed: Boolean): List<MediaItem> =
    toMutableList().apply {
        forEach { it.isHiddenForRecentlyPlayed = isHiddenForRecentlyPlayed }
    }
