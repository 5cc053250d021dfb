/*
 * Supplies the concrete guest restriction dialog: createDialog returns a GuestRestrictionDialog,
 * whose content fragment is a ConnectionButtonsFragment.
 */
package app.guest

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.connection3.ConnectionButtonsFragment
import app.connection3.ConnectionFragment
import app.connection3.GuestRestrictionDialogDisplayer
import app.connection3.GuestRestrictionDialogFragment

/**
 * Shows the guest restriction notice as a [GuestRestrictionDialog].
 */
class GuestRestrictionDisplayImpl : GuestRestrictionDialogDisplayer() {

    /**
     * Passes the icon and message resource ids straight through and builds a new dialog on each
     * call.
     */
    override fun createDialog(@DrawableRes iconRes: Int, @StringRes messageRes: Int): GuestRestrictionDialogFragment =
        GuestRestrictionDialog(iconRes, messageRes)
}

/**
 * The guest restriction dialog, with the connection buttons as its content.
 */
class GuestRestrictionDialog(
    @DrawableRes iconRes: Int,
    @StringRes messageRes: Int,
) : GuestRestrictionDialogFragment(iconRes, messageRes) {

    /**
     * A new fragment is created each time the base class asks for content.
     */
    override fun createContentFragment(): ConnectionFragment = ConnectionButtonsFragment()
}
