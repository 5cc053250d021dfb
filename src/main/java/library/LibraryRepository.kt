/*
 * Serves owned library content from a remote source or from local storage, choosing the path by
 * connectivity or by the downloads-only flag. Remote reads go through an inner RemoteFetchStep. It
 * hands normalized media types to the remote source, pushes each remote result into the content
 * library cache, and supplies a local read for its data source base class. Local reads need the
 * optional local provider and yield empty or null data when it is absent.
 */
package library

import app.library3.ContentLibrary
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import app.network.RemoteFirstDataSource
import library.repository.LibraryRepository as LocalLibraryProvider
import content3.ContentRemoteSource
import app.library.OwnedContentApi

class LibraryRepository(
    private val remoteLibraryProvider: ContentRemoteSource,
    private val localLibraryProvider: LocalLibraryProvider?,
    private val libraryDataCache: ContentLibrary
) : OwnedContentApi {

    /**
     * Connected callers get the remote-first read with no media-type filter. Offline callers get
     * recently added local items, and owner and offset are ignored.
     */
    override suspend fun getOwnedContent(
        isConnected: kotlin.Boolean,
        owner: com.sydarix.qub.common.media.dto.ContentOwnerEnum,
        offset: kotlin.Int,
        maxItems: kotlin.Int
    ): com.sydarix.qub.common.CommonResult<kotlin.collections.List<com.sydarix.qub.common.media.dto.library.ContentDto>> = if (isConnected) {
        // With null media types, normalizeMediaTypes sends an empty list to the remote source, and
        // the local read returns an empty list.
        fetchRemoteFirstLibraryContent(owner, null, offset, maxItems)
    } else {
        fetchRecentlyAdded(maxItems)
    }

    override suspend fun getOwnedContentByMediaType(
        owner: com.sydarix.qub.common.media.dto.ContentOwnerEnum,
        mediaTypeEnums: kotlin.collections.List<com.sydarix.qub.common.media.dto.library.MediaTypeEnum>?,
        offset: kotlin.Int,
        maxItems: kotlin.Int,
        downloadsOnly: kotlin.Boolean
    ): com.sydarix.qub.common.CommonResult<kotlin.collections.List<com.sydarix.qub.common.media.dto.library.ContentDto>> = if (downloadsOnly) {
        // Downloads-only skips the remote source entirely, so owner, offset and maxItems go unused
        // on this path.
        fetchLocalContent(mediaTypeEnums)
    } else {
        fetchRemoteFirstLibraryContent(owner, mediaTypeEnums, offset, maxItems)
    }

    /** Local-only read. Only supports PODCAST_EPISODE. */
    private suspend fun fetchLocalContent(mediaTypeEnums: List<MediaTypeEnum>?): CommonResult<List<ContentDto>> {
        val contentList = mutableListOf<ContentDto>()

        // Null types leave the list empty. Each PODCAST_EPISODE entry adds all audios, so a
        // repeated entry adds them twice. Other types add nothing.
        mediaTypeEnums?.forEach { mediaType ->
            when (mediaType) {
                MediaTypeEnum.PODCAST_EPISODE -> {
                    localLibraryProvider?.fetchAudios()?.data?.let { contentList.addAll(it) }
                }
                else -> {}
            }
        }

        return CommonResult.success(contentList)
    }

    /** Reads the most recently added local content. */
    private suspend fun fetchRecentlyAdded(maxItems: Int): CommonResult<List<ContentDto>> {
        // Without a local provider the result is a success carrying null data, not an empty list.
        val libraryRepo = localLibraryProvider ?: return CommonResult.success(null)
        return CommonResult.success(libraryRepo.fetchRecentlyAdded(maxItems)?.data)
    }

    /**
     * The constructor takes owner, types, maxItems, then offset, unlike the outer methods'
     * offset-then-maxItems order. Call sites must keep this order aligned.
     */
    private inner class RemoteFetchStep(
        private val owner: ContentOwnerEnum,
        private val mediaTypes: List<MediaTypeEnum>?,
        private val maxItems: Int,
        private val offset: Int,
    ) : RemoteFirstDataSource<Unit, List<ContentDto>>() {

        /**
         * The cache receives result.data on every remote call before it is returned, whether or
         * not the fetch succeeded.
         */
        override suspend fun fetchRemote(input: Unit?): CommonResult<List<ContentDto>> {
            return remoteLibraryProvider
                .fetchContents(owner, normalizeMediaTypes(mediaTypes), maxItems, offset)
                .also { result ->
                    libraryDataCache.onContentUpdated(result.data)
                }
        }

        /**
         * The fallback reuses the downloads read, so it can only return podcast episodes among the
         * same media types.
         */
        override suspend fun fetchLocal(input: Unit?): CommonResult<List<ContentDto>> =
            fetchLocalContent(mediaTypes)
    }

    /**
     * Fetches remote content first, with local content as the fallback.
     * No `isConnected` checks here.
     */
    private suspend fun fetchRemoteFirstLibraryContent(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        offset: Int,
        maxItems: Int,
    ): CommonResult<List<ContentDto>> =
        RemoteFetchStep(owner, mediaTypeEnums, maxItems, offset).apply()

    /**
     * Returns an empty list when no media types are given.
     * If only [MediaTypeEnum.EPISODE] is given, expands to [EPISODE, VIDEO] so one call covers both.
     * Otherwise returns the given media types unchanged.
     */
    private fun normalizeMediaTypes(mediaTypeEnums: List<MediaTypeEnum>?): List<MediaTypeEnum> =
        when {
            mediaTypeEnums.isNullOrEmpty() -> emptyList()
            // Because all() matches any list made only of EPISODE, [EPISODE, EPISODE] also becomes
            // [EPISODE, VIDEO], while [EPISODE, PODCAST_EPISODE] passes through unchanged.
            mediaTypeEnums.all { it == MediaTypeEnum.EPISODE } -> {
                listOf(MediaTypeEnum.EPISODE, MediaTypeEnum.VIDEO)
            }
            else -> mediaTypeEnums
        }
}
