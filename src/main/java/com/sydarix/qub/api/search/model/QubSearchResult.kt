/*
 * Wraps search hits as Content items; the list itself may be null.
 */
package com.sydarix.qub.api.search.model

import androidx.annotation.Keep
import com.sydarix.pfu.search.model.Content

@Keep
data class QubSearchResult(
    val results: List<Content>?
)
