/*
 * Shows a guest-restriction dialog: subclasses build the fragment in createDialog, and show
 * attaches it to the given FragmentManager under a fixed tag.
 */
package app.connection3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

abstract class GuestRestrictionDialogDisplayer : GuestRestrictionDisplay {

    override fun show(@DrawableRes iconRes: Int, @StringRes messageRes: Int, fragmentManager: FragmentManager) {
        createDialog(iconRes, messageRes).show(fragmentManager, "GuestRestrictionDialogFragment")
    }

    abstract fun createDialog(@DrawableRes iconRes: Int, @StringRes messageRes: Int): GuestRestrictionDialogFragment
}
