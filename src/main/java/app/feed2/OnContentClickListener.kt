/*
 * Receives the ContentDto of a tapped content item.
 */
package app.feed2

import com.sydarix.qub.common.media.dto.library.ContentDto

interface OnContentClickListener {
    fun onContentClick(contentDto: ContentDto)
}
