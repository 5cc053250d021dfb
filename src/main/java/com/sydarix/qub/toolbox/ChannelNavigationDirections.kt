/*
 * Forwards to ChannelNavigationActions, so both names give the same directions and the same
 * null-slug handling.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * The channel action under the name the deep links use; see [ChannelNavigationActions].
 */
class ChannelNavigationDirections {
    companion object {
        fun create(slug: String?): NavDirections = ChannelNavigationActions.create(slug)
    }
}
