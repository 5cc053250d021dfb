/*
 * Uses the whole URI, minus its query, as the content key. A bypass value can be stored beforehand
 * through setBypassEmbargo. Audio is detected from query parameters or from the fetched content.
 */
package deeplink2

import android.net.Uri
import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.network.api.EntityDetailsApi

class PlainDeepLinkFilter(getEntityDetailsUseCase: EntityDetailsApi) : BaseDeepLinkFilter(getEntityDetailsUseCase) {
    /**
     * State that persists across calls, so setBypassEmbargo must run before getDeepLink for its
     * value to apply.
     */
    private var bypassEmbargo: String? = null

    override suspend fun getBypassEmbargo(uri: Uri): String? = bypassEmbargo

    override fun getDeepLinkType(uri: Uri, contentDto: ContentDto?): DeepLinkType = if (isAudioLink(contentDto, uri)) {
        DeepLinkType.NAVIGATE_AND_PLAY
    } else {
        DeepLinkType.NAVIGATE
    }

    override suspend fun getLinkKey(uri: Uri): String? = uri.buildUpon().clearQuery().build().toString()

    fun setBypassEmbargo(bypassEmbargo: String?) {
        this.bypassEmbargo = bypassEmbargo
    }
}
