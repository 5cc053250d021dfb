package com.sydarix.qub.common.database

import androidx.annotation.Keep

/**
 * One element of the body of POST v1/entities/presentation: a stored content whose presentation
 * is asked for again, by id and typology.
 */
@Keep
data class ContentToSynchroniseBody(
    val id: String?,
    val typology: String?,
)
