package com.sydarix.qub.universel.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import app.navigation3.ProfileActions

/**
 * Only the companion factories are usable. The class cannot be instantiated.
 */
class ProfileFragmentDirections private constructor() {
    companion object {
        fun toConnectionNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.actionProfileFragmentToConnectionNavigation)

        /**
         * Built through ProfileActions rather than a local action id.
         */
        fun toProfileDeleted(profileDeleted: Boolean): NavDirections =
            ProfileActions.refreshProfile(profileDeleted)

        /** Targets the account base class navigates to. */
        val actions = Actions
    }

    object Actions {
        /** The manage-account row leads to the contact-us screen. */
        fun toManageAccount(): NavDirections = ProfileActions.toContactUs()

        /** Back to the profile, telling it whether the profile was just deleted. */
        fun trackerFor(profileDeleted: Boolean): NavDirections = toProfileDeleted(profileDeleted)
    }
}
