/*
 * Builds custom-page directions from card data. Unlike slug and title, customId stays nullable and
 * passes through unchanged.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * The custom page action under the name the cards use; see [CustomPageNavigationDirections].
 * A null slug or title is passed on as empty.
 */
class CustomPageNavigationActions {
    companion object {
        fun create(slug: String?, title: String?, customId: String?): NavDirections =
            CustomPageNavigationDirections.actionToCustomPage(slug.orEmpty(), title.orEmpty(), customId)
    }
}
