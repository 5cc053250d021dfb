/*
 * Callback reporting one owned content item by id, media type and optional owner.
 */
package callbacks

import com.sydarix.qub.common.media.dto.ContentOwnerEnum

interface OwnedContentListener {
    fun onOwnedContent(contentId: String, mediaType: String, contentOwnerEnum: ContentOwnerEnum?)
}
