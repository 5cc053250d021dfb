/*
 * Holds a content id and its position, both as strings; @Keep stops shrinking from renaming it.
 */
package com.sydarix.qub.common.analytics

import androidx.annotation.Keep

@Keep
data class ContentData(
    val contentId: String,
    val itemPosition: String,
)
