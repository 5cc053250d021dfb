/*
 * Converts a ContentOwner to the ContentOwnerEnum constant whose name equals its toString, or to
 * null when none matches.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.ContentOwner
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

fun ContentOwner.toContentOwnerEnum(): ContentOwnerEnum? =
    try {
        enumValueOf<ContentOwnerEnum>(this.toString())
    } catch (_: IllegalArgumentException) {
        null
    }
