/*
 * A suspending check of whether one ContentDto may be accessed, with the answer wrapped in
 * CommonResult.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentAccessApi {

    suspend fun checkContentAccess(contentDto: ContentDto): CommonResult<Boolean>
}
