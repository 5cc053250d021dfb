/*
 * Looks up content by id and passes the lookup result back as it is. Ids whose lookup returned a
 * result without data are also emitted on a shared flow, unless the lookup was cancelled.
 */
package app.content2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.network.api.ContentLookupApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow

class ReferenceResolver(private val getCdsEntityDetailsUseCase: ContentLookupApi) {

    /**
     * With no replay or buffer, emit suspends until current collectors receive each id.
     */
    private val referenceFlow = MutableSharedFlow<String>()

    /**
     * True only for an ERROR status whose exception is a CancellationException. A null receiver
     * gives false.
     */
    private fun CommonResult<out ContentDto>?.isCancelled(): Boolean {
        return this?.status == Status.ERROR && this?.exception is CancellationException
    }

    suspend fun resolveReferenceDto(
        referenceDtoId: String
    ): CommonResult<out ContentDto>? {
        val cdsEntityDetails = getCdsEntityDetailsUseCase.execute<ContentDto>(
            id = referenceDtoId
        )

        // Reports ids that resolved to no content, unless the lookup was cancelled
        if (cdsEntityDetails?.data == null && cdsEntityDetails != null && !cdsEntityDetails.isCancelled()) {
            referenceFlow.emit(referenceDtoId)
        }
        // A null lookup result is returned as it is and emits nothing.
        return cdsEntityDetails
    }
}
