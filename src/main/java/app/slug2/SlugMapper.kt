/*
 * Maps the API slug scheme model to its DTO, copying the id and supported app names unchanged.
 */
package app.slug2

import com.sydarix.qub.api.slug.model.SlugAppSchemeSupported
import com.sydarix.qub.common.media.dto.SlugAppSchemeSupportedDto

fun SlugAppSchemeSupported.toDto(): SlugAppSchemeSupportedDto {
    return SlugAppSchemeSupportedDto(
        id = this.id,
        supportedAppNames = this.supportedAppNames
    )
}
