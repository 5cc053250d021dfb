/*
 * Loads a family page from the repository, passing whether the session is signed in, then runs the
 * inherited progression step over the page before returning the result.
 */
package app.search

import app.entitydetails.EntityProgressionUseCase
import app.search6.FamilyPageSource
import app.session.SessionApi
import app.typology.FamilyPageRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.progression.ProgressionUseCase

class SearchSuggestionsUseCase(
    private val searchSuggestionsProvider: FamilyPageRepository,
    progressionUseCase: ProgressionUseCase,
    private val authenticationService: SessionApi
) : EntityProgressionUseCase(progressionUseCase), FamilyPageSource {

    override suspend fun fetchFamilyPage(
        familyTypeEnum: FamilyTypeEnum
    ): CommonResult<PageDto> {

        // The second argument is the inverse of isGuest, so it is true whenever a user is signed
        // in.
        val result = searchSuggestionsProvider.fetchFamilyPage(familyTypeEnum, !authenticationService.isGuest())
        // Progression is applied only when the result carries data, so a result without data is
        // returned untouched. Any value applyProgression returns is discarded, and the original
        // result object is the one returned.
        result.data?.let { applyProgression(it) }
        return result
    }
}
