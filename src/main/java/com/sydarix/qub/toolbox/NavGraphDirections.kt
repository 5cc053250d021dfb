/*
 * Collects actions used across screens behind a companion; the private constructor prevents
 * instances. Each method forwards its arguments unchanged, so null handling is left to the callee.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * Actions of the main graph reached from several screens.
 */
class NavGraphDirections private constructor() {
    /**
     * Because sourceContentId defaults to null, callers may pass only four arguments to
     * actionGlobalSlugContent.
     */
    companion object {
        /** See [CustomPageNavigationDirections]. */
        fun actionToCustomPage(slug: String, title: String, customId: String?): NavDirections =
            CustomPageNavigationDirections.actionToCustomPage(slug, title, customId)

        /** The content list ("see all") of a slug; see [MultiContentNavigationActions]. */
        fun actionGlobalSlugContent(
            slug: String,
            title: String,
            owner: String,
            mediaType: String,
            sourceContentId: String? = null,
        ): NavDirections = MultiContentNavigationActions.create(slug, title, owner, mediaType, sourceContentId)
    }
}
