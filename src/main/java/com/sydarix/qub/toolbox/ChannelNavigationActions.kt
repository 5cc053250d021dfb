/*
 * Builds channel-details directions from a slug through a companion factory, so card handlers need
 * no instance; ChannelNavigationDirections forwards here as well.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * The channel action under the name the card handlers use; the action itself is
 * [ChannelDetailsNavigationDirections.ActionNavigationToChannelDetails].
 */
class ChannelNavigationActions {
    companion object {
        /** A null slug is passed on as empty. */
        fun create(slug: String?): NavDirections =
            ChannelDetailsNavigationDirections.actionToChannelDetails(slug.orEmpty())
    }
}
