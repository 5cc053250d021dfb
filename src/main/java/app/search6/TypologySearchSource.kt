/*
 * Declares a content search by query, narrowed to a typology and an optional sub-typology,
 * returning content items in CommonResult.
 */
package app.search6

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

interface TypologySearchSource {
    suspend fun searchByTypology(
        query: String,
        typology: TypologyEnum,
        subTypology: String?
    ): CommonResult<List<ContentDto>>
}
