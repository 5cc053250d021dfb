/*
 * A suspending lookup of content by slug, id or schema; all three are optional and default to
 * null.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentLookupApi {

    suspend fun <T : ContentDto> execute(
        slug: String? = null,
        id: String? = null,
        schema: String? = null,
    ): CommonResult<T>
}
