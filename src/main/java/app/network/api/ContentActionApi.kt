/*
 * A suspending action run on one ContentDto; it reports no result.
 */
package app.network.api

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentActionApi {

    suspend fun processContent(contentDto: ContentDto)
}
