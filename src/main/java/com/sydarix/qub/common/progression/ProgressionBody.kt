/*
 * Body describing progress on one piece of content, with a nested context and related attributes.
 * Equality is custom: it matches on content id, qub id and context id only. Progress, media type,
 * completion and hidden flags are ignored.
 */
package com.sydarix.qub.common.progression

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

@Keep
data class ProgressionBody(
    val contentId: String?,
    val progress: String?,
    val mediaType: String?,
    val isCompleted: Boolean,
    val hidden: Boolean,
    val relatedAttributes: RelatedAttributes?,
    val context: Context?,
    val owner: ContentOwnerEnum?,
) {
    @Keep
    data class Context(
        val contextId: String? = null,
        val mediaType: String?,
        val familyType: String? = null,
        val owner: ContentOwnerEnum?,
        val relatedAttributes: RelatedAttributes?,
    )

    @Keep
    data class RelatedAttributes(
        val qubId: String?
    )

    /**
     * Example: two bodies with the same contentId and qubId but context ids null and "a" are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return contentId == (other as ProgressionBody).contentId
                && relatedAttributes?.qubId == other.relatedAttributes?.qubId
                && context?.contextId == other.context?.contextId
    }

    /**
     * Hashes only contentId, which any two equal bodies share, so the hash agrees with equals. A
     * null id hashes to 0.
     */
    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
