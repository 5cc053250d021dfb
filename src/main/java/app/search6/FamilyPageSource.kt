/*
 * Declares a lookup of one page for a given family type, returning it wrapped in CommonResult.
 */
package app.search6

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

interface FamilyPageSource {
    suspend fun fetchFamilyPage(familyTypeEnum: FamilyTypeEnum): CommonResult<PageDto>
}
