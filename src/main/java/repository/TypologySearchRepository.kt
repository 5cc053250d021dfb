/*
 * Both searches wrap their call in request, which turns a Retrofit response into a CommonResult. A
 * batch response is first collapsed into one result by toMerged, so request sees the same response
 * shape on either path.
 */
package repository

import app.typology.TypologyContentRepository
import app.typology.TypologySubTypology
import com.sydarix.qub.api.search.model.QubSearchQuery
import com.sydarix.qub.api.search.model.QubSearchResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import mapping.toContentDto
import retrofit2.Response
import search.SearchApi
import search2.mergeResults

/**
 * [TypologyContentRepository] on the search back end: a plain search when no owner narrows it,
 * else a batch of queries (one per typology pair), merged in order. Results that map to no
 * content are dropped; a failed call or a thrown exception is an error result.
 */
class TypologySearchRepository(private val api: SearchApi) : TypologyContentRepository {

    override suspend fun searchContent(
        typologies: List<String>,
        subTypologies: List<String>?,
        query: String,
        limit: Int,
        owner: String?,
    ): CommonResult<List<ContentDto>> = request {
        // searchContents takes no owner, so an owner forces a one-element batch instead of the
        // plain call.
        if (owner == null) {
            api.searchContents(query, typologies, subTypologies, limit)
        } else {
            api.searchContentsBatch(listOf(QubSearchQuery(listOf(owner), query, typologies, subTypologies, limit)))
                ?.toMerged()
        }
    }

    override suspend fun searchContentByTypologies(
        typologiesSubTypologies: List<TypologySubTypology>,
        query: String,
        limit: Int,
        owner: String?,
    ): CommonResult<List<ContentDto>> = request {
        val queries = typologiesSubTypologies.map {
            // A null owner or subTypology becomes a null list, not an empty one. For example, two
            // pairs give two queries, and their results come back as one.
            QubSearchQuery(owner?.let { o -> listOf(o) }, query, listOf(it.typology), it.subTypology?.let { s -> listOf(s) }, limit)
        }
        api.searchContentsBatch(queries)?.toMerged()
    }

    /**
     * A failed batch keeps its error body and raw response. A successful batch with no body merges
     * an empty list.
     */
    private fun Response<List<QubSearchResult>>.toMerged(): Response<QubSearchResult> =
        if (isSuccessful) Response.success(body().orEmpty().mergeResults(), raw()) else Response.error(errorBody()!!, raw())

    private suspend fun request(call: suspend () -> Response<QubSearchResult>?): CommonResult<List<ContentDto>> =
        try {
            val response = call()
            // A null response, which the batch calls may return, is an error, and so is a non-2xx
            // status. The Exception then carries the HTTP message, or null when there was no
            // response.
            if (response != null && response.isSuccessful) {
                CommonResult.success(response.body()?.results.orEmpty().mapNotNull { it.toContentDto() })
            } else {
                CommonResult.error(Exception(response?.message()))
            }
        } catch (e: Exception) {
            CommonResult.error(e)
        }
}
