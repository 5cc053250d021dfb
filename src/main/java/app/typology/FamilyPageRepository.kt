/*
 * Declares a suspending fetch of a family's page that takes whether the user is authenticated and
 * wraps the page in a CommonResult.
 */
package app.typology

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

interface FamilyPageRepository {
    suspend fun fetchFamilyPage(
        familyTypeEnum: FamilyTypeEnum,
        isAuthenticatedUser: Boolean
    ): CommonResult<PageDto>
}
