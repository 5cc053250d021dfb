/*
 * Converts a TelraFen search result into a TelraFenDto, copying only the shared base fields with
 * empty-string and single-image defaults.
 */
package mapping

import com.sydarix.pfu.search.model.TelraFen
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Declared to return the general ContentDto, so callers see only the base type unless they cast.
 */
fun TelraFen.toTelraFenDto(): ContentDto {
    return TelraFenDto().apply {
        id = this@toTelraFenDto.id.orEmpty()
        slug = this@toTelraFenDto.slug.orEmpty()
        label = this@toTelraFenDto.name.orEmpty()
        source = this@toTelraFenDto.source.orEmpty()
        absoluteUrl = this@toTelraFenDto.absoluteUrl.orEmpty()
        permissionGroups = this@toTelraFenDto.permissionGroups.orEmpty()
        mainImages = this@toTelraFenDto.image?.let {
            listOf(RatioImageDto(it, AspectRatioIdentifier.ORIGINAL))
        }
    }
}
