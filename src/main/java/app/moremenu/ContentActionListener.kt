/*
 * Callback that receives the ContentDto of a content item that was acted on.
 */
package app.moremenu

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentActionListener {

    fun onContentAction(contentDto: ContentDto)
}
