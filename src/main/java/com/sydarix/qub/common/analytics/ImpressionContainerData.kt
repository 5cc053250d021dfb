/*
 * Bundles a container's id and string position with its ContentData items.
 */
package com.sydarix.qub.common.analytics

import androidx.annotation.Keep

@Keep
data class ImpressionContainerData(
    val containerId: String,
    val containerPosition: String,
    val items: List<ContentData>,
)
