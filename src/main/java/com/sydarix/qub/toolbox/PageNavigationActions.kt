/*
 * Forwards slug and title by name to the page directions, leaving its other parameters at their
 * defaults.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * The page action under the name the step navigation uses; see [PageNavigationDirections].
 */
class PageNavigationActions {
    companion object {
        fun create(slug: String?, title: String?): NavDirections =
            PageNavigationDirections.create(slug = slug, title = title)
    }
}
