/*
 * Converts a CustomPage search result into a CustomPageDto, copying the shared base fields plus
 * description and resolving the owner string into ContentOwnerEnum.
 */
package mapping

import com.sydarix.pfu.search.model.CustomPage
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.RatioImageDto

fun CustomPage.toCustomPageDto(): CustomPageDto {
    val customPageDto = CustomPageDto(
        customId = id.orEmpty(),
        externalUrl = this.externalUrl
    ).apply {
        id = this@toCustomPageDto.id.orEmpty()
        slug = this@toCustomPageDto.slug.orEmpty()
        label = this@toCustomPageDto.name.orEmpty()
        source = this@toCustomPageDto.source.orEmpty()
        description = this@toCustomPageDto.description.orEmpty()
        absoluteUrl = this@toCustomPageDto.absoluteUrl.orEmpty()
        permissionGroups = this@toCustomPageDto.permissionGroups.orEmpty()
        // valueOf needs an exact, case-sensitive constant name; an unrecognised owner throws
        // IllegalArgumentException, which is caught so owner becomes null instead of failing the
        // whole mapping.
        owner = try {
            ContentOwnerEnum.valueOf(this@toCustomPageDto.owner.orEmpty())
        } catch (exception: IllegalArgumentException) {
            null
        }
        mainImages = this@toCustomPageDto.image?.let {
            listOf(RatioImageDto(it, AspectRatioIdentifier.ORIGINAL))
        }
    }
    return customPageDto
}
