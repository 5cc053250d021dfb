package multicontent

import com.sydarix.qub.common.media.dto.library.ContentListDto

/*
ability to transform contents e.g. for filtering
 */
interface ContentListTransformer {

    /**
     * Both input and result may be null; returning null is allowed.
     */
    suspend fun transformContentLists(listToTransform: List<ContentListDto>?): List<ContentListDto>?

}
