/*
 * Forwards page-card data by position to the page directions; linkType and images default to null,
 * so callers may pass only slug and title.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * Opens a page card (slug, title and its 16:6 header image) on the page screen; see
 * [PageNavigationDirections].
 */
class WebviewNavigationActions {
    companion object {
        fun create(
            slug: String?,
            title: String?,
            linkType: String? = null,
            images: String? = null,
        ): NavDirections = PageNavigationDirections.create(slug, title, linkType, images)
    }
}
