/*
 * Exposes its factory in a companion object, so callers need no instance; it only forwards the
 * four arguments, in order, to the multi-content actions.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * Opens the content list ("see all") screen; see [MultiContentNavigationActions]. Null arguments
 * are passed on as empty.
 */
class AldeRixFactory {
    companion object {
        fun create(slug: String?, title: String?, owner: String?, mediaType: String?): NavDirections =
            MultiContentNavigationActions.create(slug.orEmpty(), title.orEmpty(), owner.orEmpty(), mediaType.orEmpty())
    }
}
