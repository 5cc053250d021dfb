/*
 * Serves the library repository from a local audio DAO. Reads map stored audio entities to DTOs,
 * and writes map DTOs back to entities before inserting or deleting them, logging each step.
 * fetchRecentlyAdded builds on fetchAudios, then sorts and trims that list.
 */
package library.local

import app.audio.AudioDao
import app.audio.mapping.toDtoList
import app.audio.mapping.toEntity
import app.logging.Logger
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.repository.LibraryRepository
import java.util.Comparator

class LocalLibraryProvider(
    private val audioDao: AudioDao,
    private val loggerService: Logger
) : LibraryRepository {

    override suspend fun isDownloadableDownloaded(
        downloadableId: String,
        containerId: String
    ): Boolean {
        // An item counts as downloaded only when the DAO returns a stored audio row for
        // downloadableId.
        return audioDao.getById(downloadableId) != null
    }

    override suspend fun fetchAudios(): CommonResult<List<AudioDto>> {

        val audios = audioDao.getAll()

        loggerService.info("fetchAudios: $audios")

        return CommonResult.success(audios.toDtoList())
    }

    override suspend fun fetchRecentlyAdded(maxItems: Int): CommonResult<List<ContentDto>> {
        val result = mutableListOf<ContentDto>()

        val audios = fetchAudios()
        // A result with null data leaves the list empty, so the method still reports success with
        // no items.
        audios.data?.let { result.addAll(it) }

        val sorted = result.sortedWith(CreatedLocalAtComparator())
        // Keeps the first maxItems after sorting: for example, five audios with maxItems 3 yield
        // the three newest, zero yields an empty list, and a negative value throws.
        val limited = sorted.take(maxItems)

        return CommonResult.success(limited)
    }

    override suspend fun saveAudio(audioDto: AudioDto) {
        val audio = audioDto.toEntity()

        loggerService.info("saveAudio: $audio")

        audioDao.insert(audio)
    }

    override suspend fun removeAudio(audioDto: AudioDto) {
        loggerService.info("removeAudio: ${audioDto.id}")

        // Deletion uses an entity rebuilt from the DTO, not one read back from the DAO.
        audioDao.delete(audioDto.toEntity())
    }

    // Orders content by local creation time, newest first.
    class CreatedLocalAtComparator : Comparator<ContentDto> {
        override fun compare(o1: ContentDto, o2: ContentDto): Int {
            // Arguments are swapped to sort in descending order, and compareValues ranks null
            // below any value, so content with no createdLocalAt comes last.
            return compareValues(o2.createdLocalAt, o1.createdLocalAt)
        }
    }

}
