/*
 * Reads and changes whether content items are favorites by calling a remote favorites service, and
 * wraps every outcome in a CommonResult. Adding first settles the media type: stories are always
 * sent as ARTICLE, and episodes and video parents are refined by their sub-typology before an
 * AddFavoriteBody is posted. Removing deletes by pfuId. The status lookup sends all non-empty ids
 * in one request and maps each item back to a boolean. Service calls run on Dispatchers.IO, and
 * exceptions caught there are returned as error results instead of being thrown.
 */
package library3

import app.favorites.FavoritesApi
import app.library.FavoriteStatusApi
import app.media.mapping.toMediaType
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.AddFavoriteBody
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibraryStateProvider(private val qubService: FavoritesApi) : FavoriteStatusApi {
    override suspend fun markAsFavorite(contentDto: ContentDto?): CommonResult<Boolean> {
        return when (contentDto) {
            is StoryDto -> addStoryFavorite(contentDto)
            else -> {
                // A null item or a null mediaType returns an error before any request is made;
                // non-story content is identified by its pfuId.
                val contentType = contentDto?.mediaType
                    ?: return CommonResult.error<Boolean>()
                val uuid = contentDto.pfuId
                addFavorite(uuid, contentType.resolveMediaType(contentDto), owner = contentDto.owner)
            }
        }
    }

    override suspend fun unmarkAsFavorite(contentDto: ContentDto?): CommonResult<Boolean> {
        // A null item is an error; otherwise deletion goes through deleteFavorites with the item's
        // pfuId.
        return contentDto?.let { deleteFavorites(contentDto.pfuId) }
            ?: CommonResult.error()
    }

    private suspend fun addFavorite(
        flamesUuid: String,
        mediaType: MediaTypeEnum,
        qubContexts: List<String> = emptyList(),
        owner: ContentOwnerEnum?
    ): CommonResult<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                addFavoriteResult(flamesUuid, mediaType, qubContexts, owner)
            } catch (e: Exception) {
                CommonResult.error(e)
            }
        }

    private suspend fun addFavoriteResult(
        flamesUuid: String,
        mediaType: MediaTypeEnum,
        qubContexts: List<String>,
        owner: ContentOwnerEnum?
    ): CommonResult<Boolean> =
        when {
            // An empty id returns an error without calling the service, and an empty qubContexts
            // list is sent as null rather than as an empty list.
            flamesUuid.isNotEmpty() -> {
                val response = qubService.addFavorite(AddFavoriteBody(flamesUuid, mediaType, qubContexts.ifEmpty { null }, owner))
                // A null response and an unsuccessful response are both failures; the error wraps
                // the response message, which can itself be null.
                if (response?.isSuccessful == true) {
                    CommonResult.success(true)
                } else {
                    CommonResult.error(Exception(response?.message()))
                }
            }
            else -> CommonResult.error()
        }

    /**
     * Stories are keyed by id rather than pfuId and always use the ARTICLE type.
     */
    private suspend fun addStoryFavorite(storyDto: StoryDto): CommonResult<Boolean> =
        addFavorite(storyDto.id, MediaTypeEnum.ARTICLE, storyDto.qubContexts, storyDto.owner)

    private suspend fun deleteFavorite(uuid: String): CommonResult<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                deleteFavoriteResult(uuid)
            } catch (e: Exception) {
                CommonResult.error(e)
            }
        }

    private suspend fun deleteFavoriteResult(uuid: String): CommonResult<Boolean> =
        qubService.removeFavorite(uuid).let {
            if (it?.isSuccessful == true) CommonResult.success(true) else CommonResult.error(Exception(it?.message()))
        }


    private suspend fun deleteFavorites(flamesUuid: String?): CommonResult<Boolean> {
        // A null or empty id counts as already removed and returns success with no request. Any
        // status other than ERROR becomes success(true); an error is replaced by a new Exception,
        // so the original cause is not passed on.
        return deleteFavorite(flamesUuid?.takeIf { it.isNotEmpty() } ?: return CommonResult.success(true)).let {
            if (it.status != Status.ERROR) CommonResult.success(true) else CommonResult.error(Exception())
        }
    }

    override suspend fun getFavoriteStatuses(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>> =
        withContext(Dispatchers.IO) {
            try {
            // filtro fuori gli elementi senza flames id così evito richieste non necessarie
            val listMarked = contentList
                .map(ContentDto::pfuId)
                .filter(String::isNotEmpty)
            // Only the lookup's data is passed on to build the map.
            val listContentsResult = getContentLibraryStateResult(listMarked)
            buildFavoriteStateMap(contentList, listContentsResult.data)
            } catch (e: Exception) {
                CommonResult.error(e)
            }

        }

    private fun buildFavoriteStateMap(
        contentsList: List<ContentDto>,
        idStateMap: Map<String, Boolean>?
    ): CommonResult<Map<ContentDto, Boolean>> =
        mutableMapOf<ContentDto, Boolean>().apply {
            // A null or empty id map yields success with an empty map. Otherwise every item gets
            // an entry, set to false when its id is absent. Example: items A (id "1") and B (id
            // "") with map {"1": true} give {A: true, B: false}.
            if (idStateMap?.isNotEmpty() == true) contentsList.forEach { contentDto ->
                put(contentDto, idStateMap[contentDto.pfuId] == true)
            }
        }.let {
            CommonResult.success(it)
        }

    private suspend fun getContentLibraryStateResult(listMarked: List<String>): CommonResult<Map<String, Boolean>> =
        qubService.checkFavoritesExist(listMarked).let {
            if (it?.isSuccessful == true) CommonResult.success(it.body()) else CommonResult.error(Exception(it?.message()))
        }


    private fun MediaTypeEnum.resolveMediaType(contentDto: ContentDto): MediaTypeEnum =
        when {
            // EPISODE is kept only for a VideoDto whose subTypology equals EPISODE.value, and any
            // other subTypology becomes VIDEO. Non-VideoDto content, or a null subTypology, keeps
            // EPISODE.
            this == MediaTypeEnum.EPISODE -> resolveEpisodeMediaType(this, contentDto as? VideoDto)
            // For a VideoParentDto, the subTypology mapped through toMediaType replaces the type;
            // the original type is kept when the subTypology or its mapping is null.
            contentDto is VideoParentDto -> resolveParentMediaType(this, contentDto)
            else -> this
        }

    private fun resolveParentMediaType(
        mediaTypeOld: MediaTypeEnum,
        videoParentDto: VideoParentDto?
    ): MediaTypeEnum =
        videoParentDto?.subTypology?.let(::toMediaType) ?: mediaTypeOld

    private fun resolveEpisodeMediaType(
        mediaTypeOld: MediaTypeEnum,
        videoDto: VideoDto?
    ): MediaTypeEnum =
        videoDto?.subTypology?.let {
            if (it == VideoSubTypologyEnum.EPISODE.value) mediaTypeOld else MediaTypeEnum.VIDEO
        } ?: mediaTypeOld
}
