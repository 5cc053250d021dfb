/*
 * Builds page directions for link cards. Every argument defaults to null and is forwarded by
 * position, so a call with no arguments is valid.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * A link card (EMISSIONS, FILMS, QUB_RADIO_BALADOS, TVA_DIRECT) opens the page screen with the
 * link type; see [PageNavigationDirections].
 */
class ToolboxDirections {
    companion object {
        fun createLink(
            slug: String? = null,
            title: String? = null,
            linkType: String? = null,
            imageUrl: String? = null,
        ): NavDirections = PageNavigationDirections.create(slug, title, linkType, imageUrl)
    }
}
