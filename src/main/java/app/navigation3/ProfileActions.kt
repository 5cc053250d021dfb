package app.navigation3

import android.os.Bundle
import c5.a_2
import c5.x_2
import com.netcosports.andjdm.R
import h1.p_2

@p_2
class ProfileActions {

    companion object ProfileActionsFactory {

        fun toContactUs(): x_2 =
            a_2(R.id.actionNavigationToContactUs)

        fun toFontSettings(): x_2 =
            a_2(R.id.actionNavigationToFontSettings)

        fun refreshProfile(profileDeleted: Boolean): x_2 =
            ActionRefreshProfile(profileDeleted)

        fun toConnection(): x_2 =
            a_2(R.id.actionToConnectionFragment)
    }

    /**
     * profileDeleted defaults to false, so ActionRefreshProfile() puts false under
     * "profileDeleted".
     */
    data class ActionRefreshProfile(
        private val profileDeleted: Boolean = false
    ) : x_2 {
        private val actionId: Int = R.id.actionRefreshProfile

        override fun i(): Int = actionId

        override fun h(): Bundle = Bundle().apply {
            // The flag is always written, so the key is present in the Bundle even when it is
            // false.
            putBoolean("profileDeleted", profileDeleted)
        }
    }
}
