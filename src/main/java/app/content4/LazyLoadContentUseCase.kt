/*
 * Resolves content lists flagged for lazy loading. loadContent starts one coroutine per list in
 * the caller's scope. Each lazy list is fetched again by its slug through the injected
 * ContentListApi, and the results are awaited in input order. Lists whose fetch does not report
 * SUCCESS go into a shared list and are removed from the returned list.
 */
package app.content4

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentListDto

import app.dto.ExtraData
import app.network.api.ContentListApi
import content4.ContentLazyLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LazyLoadContentUseCase (
    private val getEntityDetailsWithProgressionUseCase: ContentListApi
) : ContentLazyLoader {

    private suspend fun fetchBySlug(contentListDto: ContentListDto): CommonResult<ContentListDto>? {
        return getEntityDetailsWithProgressionUseCase.fetchContent(contentListDto.slug)
    }

    private suspend fun getLazyContent(
        contentList: ContentListDto,
        contentsToRemove: MutableList<ContentListDto>
    ): ContentListDto {
        // Lists not flagged as lazy pass through unchanged and are never fetched.
        if (!contentList.isLazyLoad) {
            return contentList
        }
        // The input's label is copied onto the fetched list, so the label shown stays the same
        // after loading.
        val label = contentList.label
        val result = fetchBySlug(contentList)
        // If the result or its data is null, the input list itself is used.
        val updatedContent = result?.data ?: contentList
        updatedContent.label = label
        if (result?.status == Status.SUCCESS) {
            // Every child content of the fetched list gets the parent's extraData.
            applyExtraData(updatedContent ,contentList.extraData)
            return updatedContent
        } else {
            // On failure, the input object is returned and also queued for removal. removeAll
            // later matches it by equals.
            contentsToRemove.add(contentList)
            return contentList
        }
    }

    private suspend fun getLazyLoadedContentList(
        contentList: List<ContentListDto>?,
        d: MutableList<ContentListDto>,
        coroutineScope: CoroutineScope
    ): List<ContentListDto>? =
        contentList?.map { coroutineScope.async { getLazyContent(it, d) } }?.awaitAll()

    private fun applyExtraData(dto: ContentListDto, extraData: ExtraData?) {
        dto.contents.forEach { it.extraData = extraData }
    }

    override suspend fun loadContent(
        contentToLazyLoad: List<ContentListDto>?,
        coroutineScope: CoroutineScope
    ): List<ContentListDto>? {
        // Lists whose lazy load failed are collected here and dropped from the result
        val d = mutableListOf<ContentListDto>()
        val updatedContentList = getLazyLoadedContentList(contentToLazyLoad, d, coroutineScope)
        // A null input gives null. Otherwise the result is a mutable copy of the results without
        // every list that failed.
        return updatedContentList?.toMutableList()?.also { it.removeAll(d) }
    }
}
