package content4

import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlinx.coroutines.CoroutineScope

/**
 * A service for lazy loading of content details
 */
interface ContentLazyLoader {
    /**
     * Both the input and the result may be null. The caller supplies the scope for the loading
     * work.
     */
    suspend fun loadContent(contentToLazyLoad: List<ContentListDto>?, coroutineScope: CoroutineScope): List<ContentListDto>?
}
