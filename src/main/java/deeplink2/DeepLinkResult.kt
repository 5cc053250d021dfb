/*
 * Holds the outcome of any filter. Only type is required, and each filter fills just the fields
 * its type needs, leaving the rest null.
 */
package deeplink2

import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.deeplink.NativeLinkType
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.library.ContentDto

class DeepLinkResult(
    val navigateDto: ContentDto? = null,
    val playDto: List<MediaItem>? = null,
    val type: DeepLinkType,
    val url: String? = null,
    val nativeLinkType: NativeLinkType? = null,
    val bypassEmbargo: String? = null,
    private var appPackageName: String? = null,
    private var appScheme: String? = null,
)
