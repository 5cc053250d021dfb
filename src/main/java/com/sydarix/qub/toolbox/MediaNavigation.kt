/*
 * Forwards media-navigation arguments to the multi-content actions in the same positional order.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/** Directions to a medium, by its alias within a playlist; built as the multi-content actions are. */
object MediaNavigation {
    /**
     * The five strings map one to one, by position, onto the parameters of create, so reordering
     * them changes their meaning without any compile error.
     */
    fun toMediaDirections(
        contentAlias: String,
        playlistTitle: String,
        playlistSlug: String,
        playlistItemType: String,
        categoryAlias: String
    ): NavDirections = MultiContentNavigationActions.create(
        contentAlias, playlistTitle, playlistSlug, playlistItemType, categoryAlias
    )
}
