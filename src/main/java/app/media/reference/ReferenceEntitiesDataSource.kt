/*
 * Resolves reference ids to content, keeps an in-memory time-stamped cache, and publishes each
 * resolved item on a shared flow. resolveReferenceDtoIds walks the ids in order and uses a fresh
 * cache hit when there is one. Otherwise it asks the resolver, and that result is cached before it
 * is emitted. The flow replays nothing, so callers must collect observeContent before resolving.
 */
package app.media.reference

import app.config.ConfigProvider
import app.content2.ReferenceResolver
import app.time.Clock
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ReferenceEntitiesDataSource(private val referenceEntitiesService: ReferenceResolver,
                                  configService: ConfigProvider,
                                  private val clock: Clock) {

    private val cacheTimeout = configService.remoteConfig.contentRefDurationMs
    private val contentFlow = MutableSharedFlow<ContentDto>()
    private var resolvedContents = HashMap<String, ResolvedContent>()

    private suspend fun getRemoteContentDto(referenceDtoId: String): ContentDto? {
        val result = referenceEntitiesService.resolveReferenceDto(referenceDtoId)
        val dto = result?.data
        dto?.let {
            cacheContentDto(it)
            it.extraData = dto.extraData
        }

        return dto
    }

    fun getCachedContentDto(referenceDtoId: String): ContentDto? {
        val resolveContent = resolvedContents[referenceDtoId]
        val currentDate = clock.currentTimeMillis()
        // A missing entry gives a delay of 0 and a null result. For example, an entry stored at
        // 1000 with a 500 ms timeout is a hit at 1400 and a miss at 1600, but the stale entry
        // stays in the map.
        val delayMillis = currentDate - (resolveContent?.resolveDate ?: currentDate)
        return if (delayMillis <= cacheTimeout) resolveContent?.contentDto else null
    }

    fun observeContent() = contentFlow.asSharedFlow()

    suspend fun resolveReferenceDtoIds(referenceDtoIds: List<String>) {
        referenceDtoIds.forEach { idRef ->
            val cachedDto = getCachedContentDto(idRef)
            val dto = cachedDto ?: getRemoteContentDto(idRef)
            dto?.let {
                contentFlow.emit(it)
            }
        }
    }

    fun cacheContentDto(contentDto: ContentDto) {
        val currentDate = clock.currentTimeMillis()
        resolvedContents[contentDto.id] = ResolvedContent(contentDto, currentDate)
    }
}
