/*
 * Search parameters: the query text and typology list are required, while the owner and
 * subTypology filters may be null.
 */
package com.sydarix.qub.api.search.model

import androidx.annotation.Keep

@Keep
data class QubSearchQuery(
    val owner: List<String>?,
    val query: String,
    val typology: List<String>,
    val subTypology: List<String>?,
    val limit: Int
)
