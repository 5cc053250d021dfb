/*
 * Holds the profileDeleted navigation argument and rebuilds it from a Bundle, defaulting to false
 * when the key is absent.
 */
package com.sydarix.qub.universel.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val profileDeleted: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
            var profileDeleted : Boolean = false
            if (bundle.containsKey("profileDeleted")) {
                profileDeleted = bundle.getBoolean("profileDeleted")
            }
            return ProfileFragmentArgs(profileDeleted)
        }
    }
}
