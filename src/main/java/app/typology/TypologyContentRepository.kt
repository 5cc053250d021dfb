/*
 * Declares two suspending content searches with a query, a limit and an optional owner. One takes
 * typologies and optional sub-typologies as separate lists; the other takes TypologySubTypology
 * pairs.
 */
package app.typology

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface TypologyContentRepository {
    suspend fun searchContent(
        typologies: List<String>,
        subTypologies: List<String>?,
        query: String,
        limit: Int,
        owner: String?
    ): CommonResult<List<ContentDto>>

    suspend fun searchContentByTypologies(
        typologiesSubTypologies: List<TypologySubTypology>,
        query: String,
        limit: Int,
        owner: String?
    ): CommonResult<List<ContentDto>>
}
