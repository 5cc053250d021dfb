/*
 * A suspending fetch of the video list for a slug; the list is never null.
 */
package app.network.api

import com.sydarix.qub.common.media.dto.VideoDto

interface VideoApi {

    suspend fun fetchVideoList(slug: String): List<VideoDto>
}
