/*
 * Maps a ContentOwner to the ContentOwnerEnum constant named by its toString() result, or to null
 * when none matches.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.ContentOwner
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

fun ContentOwner.toContentOwnerEnum(): ContentOwnerEnum? {
    val name = toString()
    return try {
        ContentOwnerEnum.valueOf(name)
    } catch (ignored: IllegalArgumentException) {
        null
    }
}
