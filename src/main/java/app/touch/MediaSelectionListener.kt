/*
 * Callback through which a selected media item is reported to its listener.
 */
package app.touch

import com.sydarix.qub.common.media.dto.MediaItem

interface MediaSelectionListener {
    fun onMediaSelected(mediaItem: MediaItem)
}
