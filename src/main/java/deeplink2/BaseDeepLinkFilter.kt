/*
 * Turns an incoming deep link URI into a DeepLinkResult by fetching the linked content from
 * EntityDetailsApi and then choosing how to open it. getDeepLink asks the subclass for a link key
 * and an optional embargo bypass value, fetches the content, and only on a SUCCESS status asks the
 * subclass for the type, now with the fetched content. dispatchDeepLink then builds a navigate,
 * play or navigate-and-play result. For NAVIGATE_AND_PLAY on a TelraFenDto, a second fetch loads
 * the audio named by the URI's "audio" parameter.
 */
package deeplink2

import android.net.Uri
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.network.api.EntityDetailsApi

abstract class BaseDeepLinkFilter(private val getEntityDetailsUseCase: EntityDetailsApi) : DeepLinkFilter {
    override suspend fun getDeepLink(uri: Uri): DeepLinkResult? {
        // A null key skips the network call in fetchContent, so getDeepLink returns null.
        val linkKey = getLinkKey(uri)
        val bypassEmbargo = getBypassEmbargo(uri)
        val result = fetchContent(linkKey, bypassEmbargo)

        // A null result, any status other than SUCCESS, or a SUCCESS with null data all give null.
        return if (result?.status == Status.SUCCESS) {
            result.data?.let { contentDto ->
                val deepLinkType = getDeepLinkType(uri, contentDto)
                dispatchDeepLink(deepLinkType, contentDto, uri, bypassEmbargo)
            }
        } else {
            null
        }
    }

    /**
     * By default no bypass value is sent, and NAVIGATE results carry null.
     */
    open suspend fun getBypassEmbargo(uri: Uri): String? = null

    abstract fun getDeepLinkType(uri: Uri, contentDto: ContentDto? = null): DeepLinkType

    abstract suspend fun getLinkKey(uri: Uri): String?

    fun isAudioLink(contentDto: ContentDto?, uri: Uri): Boolean =
        uri.getQueryParameter("track") != null || uri.getQueryParameter("audio") != null || contentDto is AudioDto

    /**
     * Returns null without a request when the slug is null.
     */
    private suspend fun fetchContent(slug: String?, bypassEmbargo: String?) = slug?.let {
        getEntityDetailsUseCase.fetchEntityDetails<ContentDto>(
            EntityDetailsParams(
                slug = it,
                bypassEmbargo = bypassEmbargo,
            ),
        )
    }

    private suspend fun dispatchDeepLink(
        deepLinkType: DeepLinkType,
        contentDto: ContentDto?,
        uri: Uri,
        bypassEmbargo: String?,
    ): DeepLinkResult? = when (deepLinkType) {
        // Only this branch copies bypassEmbargo into the result.
        DeepLinkType.NAVIGATE -> DeepLinkResult(
            navigateDto = contentDto,
            type = DeepLinkType.NAVIGATE,
            bypassEmbargo = bypassEmbargo,
        )
        DeepLinkType.PLAY -> {
            // Only AudioDto and AudioStreamDto are playable; other content still yields a PLAY
            // result, with an empty list rather than null.
            val playableContent: List<MediaItem> = when (contentDto) {
                is AudioDto -> listOf(contentDto)
                is AudioStreamDto -> listOf(contentDto)
                else -> emptyList()
            }
            DeepLinkResult(
                playDto = playableContent,
                type = DeepLinkType.PLAY,
            )
        }
        // Any other type, such as WEBVIEW, produces no result here.
        DeepLinkType.NAVIGATE_AND_PLAY -> getNavigateAndPlayDeepLink(contentDto, uri)
        else -> null
    }

    /**
     * Asks only by the "audio" query parameter; no slug or bypass value is sent.
     */
    private suspend fun fetchAudioEntity(uri: Uri) = getEntityDetailsUseCase.fetchEntityDetails<ContentDto>(
        EntityDetailsParams(
            testAudioId = uri.getQueryParameter("audio"),
        ),
    )

    private suspend fun getNavigateAndPlayDeepLink(contentDto: ContentDto?, uri: Uri): DeepLinkResult? {
        return when (contentDto) {
            is TelraFenDto -> {
                // A failed audio fetch drops the whole link, even though the first fetch
                // succeeded.
                val result = fetchAudioEntity(uri)

                if (result?.status == Status.SUCCESS) {
                    buildNavigateAndPlayDeepLink(result, contentDto)
                } else {
                    null
                }
            }
            is AudioDto -> {
                // No second request: it navigates to the audio's own telraFenDto and plays the
                // audio itself.
                DeepLinkResult(
                    navigateDto = contentDto.telraFenDto,
                    playDto = listOf(contentDto),
                    type = DeepLinkType.NAVIGATE_AND_PLAY,
                )
            }
            else -> null
        }
    }

    /**
     * Navigates to the earlier TelraFenDto and plays the fetched item, but only if that item is a
     * MediaItem; otherwise it returns null.
     */
    private fun buildNavigateAndPlayDeepLink(result: CommonResult<ContentDto>, contentDto: ContentDto?): DeepLinkResult? {
        return result.data?.let { data ->
            when (data) {
                is MediaItem -> DeepLinkResult(
                    navigateDto = contentDto,
                    playDto = listOf(data),
                    type = DeepLinkType.NAVIGATE_AND_PLAY,
                )
                else -> null
            }
        }
    }

    companion object
}
