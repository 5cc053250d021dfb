/*
 * Fetches an entity through ContentDetailsApi, telling it whether the user is signed in, and sets
 * progression on the returned content for signed-in users only.
 */
package app.entitydetails

import app.library.ContentDetailsApi
import app.network.api.ContentLookupApi
import app.progression.ProgressionUseCase
import app.session.SessionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Looks an entity up on the CDS by slug, id and schema and, like
 * [GetEntityDetailsWithProgressionUseCase], applies the user's progression when there is no valid
 * session token. A null answer from the provider becomes an error result.
 */
class ContentLookupRepository(
    private val contentDetailsApi: ContentDetailsApi,
    progressionUseCase: ProgressionUseCase,
    private val authenticationService: SessionApi,
) : EntityProgressionUseCase(progressionUseCase), ContentLookupApi {

    override suspend fun <T : ContentDto> execute(slug: String?, id: String?, schema: String?): CommonResult<T> {
        // isAuthenticatedUser is the negation of isGuest. A null answer is replaced by
        // CommonResult.error(), so the caller always gets a result.
        val result = contentDetailsApi.getEntityDetails<T>(
            id = id,
            slug = slug,
            schema = schema,
            isAuthenticatedUser = !authenticationService.isGuest(),
        ) ?: CommonResult.error()
        // Guests get the content without progression, and when data is null, as after an error,
        // nothing is applied.
        if (!authenticationService.isGuest()) {
            result.data?.let { applyProgression(it) }
        }
        return result
    }
}
