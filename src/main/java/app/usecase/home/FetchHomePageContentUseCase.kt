/*
 * Fetches a home page through an optional page repository for four supported families, telling it
 * whether the session user is not a guest. It then collects every content tile of the page's
 * associated entities and passes them to manageProgression. An unsupported family, a null
 * repository or a null result yields CommonResult.error().
 */
package app.usecase.home

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import app.session.SessionApi
import app.network.api.PageApi
import app.home.browse.PageRepository
import media.manageProgression
import app.progression.ProgressionUseCase

class FetchHomePageContentUseCase(
    private val homePageProvider: PageRepository?,
    private val progressionUseCase: ProgressionUseCase,
    private val authenticationService: SessionApi,
) : PageApi {

    override suspend fun fetchPage(
        familyTypeEnum: FamilyTypeEnum,
        deviceTypeEnum: DeviceTypeEnum,
        pageTypeEnum: PageTypeEnum,
    ): CommonResult<PageDto> {

        // Any other family returns an error at once, without touching the repository.
        val pageDto = when (familyTypeEnum) {
            FamilyTypeEnum.TVAPLUS,
            FamilyTypeEnum.RADIO,
            FamilyTypeEnum.VIDEO,
            FamilyTypeEnum.CLUB_ILLICO,
            -> homePageProvider?.fetchPage(
                familyTypeEnum = familyTypeEnum,
                deviceTypeEnum = deviceTypeEnum,
                pageTypeEnum = pageTypeEnum,
                isAuthenticatedUser = !authenticationService.isGuest(),
            )

            else -> return CommonResult.error()
        }

        // Tiles of all entities go into one list, so 3 and 2 contents give 5 tiles in a single
        // manageProgression call.
        pageDto?.data?.let { page ->
            val contentTiles: MutableList<ContentDto> = mutableListOf()
            page.associatedEntities.forEach {
                contentTiles.addAll(it.contents)
            }
            manageProgression(progressionUseCase, contentTiles)
        }

        return pageDto ?: CommonResult.error()
    }
}
