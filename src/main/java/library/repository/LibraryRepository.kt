/*
 * Defines the suspending library contract: checking whether a downloadable is present, listing
 * audios and recently added content as CommonResult values, and saving or removing audios.
 */
package library.repository

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto

interface LibraryRepository {
    suspend fun isDownloadableDownloaded(downloadableId: String, containerId: String): Boolean
    suspend fun fetchAudios(): CommonResult<List<AudioDto>>
    suspend fun fetchRecentlyAdded(maxItems: Int): CommonResult<List<ContentDto>>
    suspend fun saveAudio(audioDto: AudioDto)
    suspend fun removeAudio(audioDto: AudioDto)
}
