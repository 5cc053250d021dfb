/*
 * Contract for showing a guest-restriction icon and message through a FragmentManager.
 */
package app.connection3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

interface GuestRestrictionDisplay {
    fun show(@DrawableRes iconRes: Int, @StringRes messageRes: Int, fragmentManager: FragmentManager)
}
