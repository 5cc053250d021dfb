/*
 * Declares a suspending lookup that resolves a URL into a supported app-scheme result.
 */
package app.slug

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.SlugAppSchemeSupportedDto

interface SlugAppSchemeResolver {

    suspend fun resolve(url: String): CommonResult<SlugAppSchemeSupportedDto>
}
