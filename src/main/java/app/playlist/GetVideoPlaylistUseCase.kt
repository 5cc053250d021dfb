/*
 * Builds an autoplay chain for a slug. It fetches content with recommendations and keeps it only
 * on success, and only when it is a content list with continuous listening on. It keeps the video
 * items the permission checker allows, links each one to the next, and drops the last; any failed
 * step gives an empty list.
 */
package app.playlist

import app.network.api.ContentListApi
import app.network.api.VideoApi
import app.permission2.PermissionGroupChecker
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

class GetVideoPlaylistUseCase(
    private val permissionService: PermissionGroupChecker,
    private val getEntityDetailsWithProgressionUseCase: ContentListApi,
) : VideoApi {


    override suspend fun fetchVideoList(slug: String): List<VideoDto> {
        val videoList = mutableListOf<VideoDto>()

        getEntityDetailsWithProgressionUseCase.fetchContentWithRecommendations<ContentDto>(slug)
            ?.takeIf { it.status == Status.SUCCESS }
            ?.let { it.data as? ContentListDto }
            ?.takeIf { it.isContinuousListeningEnabled }
            ?.contents
            ?.filterIsInstance<VideoDto>()
            ?.filter { permissionService.checkPermissionGroups(it.permissionGroups) }
            ?.let { videos ->
                val size = videos.size
                // Fewer than two videos leave nothing to link, so an empty list comes back.
                if (size <= 1) {
                    return@let
                }

                // Each video is linked to the one after it; the last video has no successor and is left out.
                videos.forEachIndexed { index, video ->
                    if (index < size - 1) {
                        // For videos A, B, C the code sets A.nextVideo = B and B.nextVideo = C,
                        // then returns [A, B]; the DTOs themselves are changed.
                        val nextVideo = videos[index + 1]
                        video.nextVideo = nextVideo
                        videoList.add(video)
                    }
                }
            }

        return videoList
    }
}
