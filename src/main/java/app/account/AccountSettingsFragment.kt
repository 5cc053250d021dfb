/*
 * onViewCreated sets the header text, wires every row's click, and splits the layout by guest
 * state. For guests only, it also puts the connection fragment into its container. Each click goes
 * to a companion handler or a private helper. These read the view model through getViewModel and
 * then open a page, a dialog, the system settings or a NavDirections target. Profile deletion
 * takes two steps: the delete page is started for a result, and the view model deletes only when
 * that result comes back OK.
 */
package app.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.connection3.ConnectionFragment
import app.navigation3.ProfileActions
import com.sydarix.qub.connect.presentation.DeleteProfileActivity
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings2.AccountSettingsViewModel

/**
 * Base of the profile (account settings) screen. The subclass inflates the layout and hands its
 * views over through the members below; this class fills them from [AccountSettingsViewModel]
 * and wires their clicks: guest block with the connection buttons, user name and e-mail, sign out,
 * delete profile, settings rows (newsletter, notifications, font size, privileges) and the about
 * rows (version, help, contact, review, policy and conditions).
 */
abstract class AccountSettingsFragment : Fragment() {

    /** Bound in AppModules.kt as [AccountViewModel] (an [AccountSettingsViewModel]). */
    private val accountViewModel: AccountViewModel by viewModel()

    /**
     * Open so a subclass can hand in another AccountViewModel. Every handler and helper reads
     * through this method, not the field.
     */
    open fun getViewModel(): AccountViewModel = accountViewModel

    /** Shows the app version. */
    abstract val headerTextView: TextView?
    /** Shows the signed-in user's e-mail. */
    abstract val titleTextView: TextView?
    /** Shows the signed-in user's name. */
    abstract val nameTextView: TextView?
    /** Signs the user out. */
    abstract val disconnectButton: ConstraintLayout?
    /** Shown to a signed-in user without a subscription; a tap explains the exclusivity. */
    abstract val signedOutView: ConstraintLayout?
    /** Shown to a signed-in user with a subscription. */
    abstract val signedInView: ConstraintLayout?
    /** Guest block that hosts the connection buttons. */
    abstract val connectedView: ConstraintLayout?
    /** Block holding [signedInView] / [signedOutView]; shown to signed-in users only. */
    abstract val signInButton: ConstraintLayout?

    /** Row opening the account page ([AccountSettingsViewModel.getCurrentUrl]). */
    abstract fun getUrlLinkView(): ConstraintLayout?
    abstract fun getHeaderText(): String
    /** Text shown in [headerTextView]. */
    abstract fun getPrivacyUrl(): String
    /** Row opening the system notification settings of [getNotificationPackage]. */
    abstract fun getNotificationView(): ConstraintLayout?
    abstract fun getNotificationPackage(): String?
    /** Row opening the font size settings. */
    abstract fun getSecondaryActionView(): ConstraintLayout?
    abstract fun getToggleSwitch(): SwitchCompat?
    /** Connection buttons put in the guest block. */
    abstract fun getConnectionFragment(): ConnectionFragment
    /** Row asking for an in-app review. */
    abstract fun getAppReviewView(): ConstraintLayout?
    abstract fun getManageAccountTarget(): NavDirections
    /** Row navigating to [getManageAccountTarget]. */
    abstract fun getManageAccountView(): ConstraintLayout?
    /** Opens the delete page; once the server deleted the profile, navigates to [getDisconnectTarget]. */
    abstract fun getDeleteButton(): Button?
    /** Row showing the dialog of [getDialogTitleRes] / [getDialogMessageRes]. */
    abstract fun getRewardLinkView(): ConstraintLayout?
    abstract fun getDialogButtonRes(): Int
    abstract fun getDialogTitleRes(): Int
    abstract fun getDialogMessageRes(): Int
    /** Row opening the configured web page ([AccountSettingsViewModel.getDeviceName]). */
    abstract fun getLogoutButton(): ConstraintLayout?
    abstract fun getSupportTarget(): NavDirections
    /** Row navigating to [getSupportTarget]. */
    abstract fun getHelpView(): ConstraintLayout?
    /** Where the screen goes once the profile is deleted. */
    abstract fun getDisconnectTarget(): NavDirections
    /** Where the screen goes once the user signed out; null stays here. */
    abstract fun getNavigationTarget(): NavDirections?
    /** User block; shown to signed-in users only. */
    abstract fun getOfflineView(): ConstraintLayout?
    /** Row opening the configured web page, like [getLogoutButton]. */
    abstract fun getPortalView(): ConstraintLayout?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerTextView?.text = getPrivacyUrl()
        // Clicks are wired before the guest split, so rows hidden for a guest still carry their
        // listeners.
        setupClicks()
        // Read once per view creation. A guest sees the guest block while the user block, the
        // subscription holder and the delete button are hidden; a signed-in user sees the reverse.
        val guest = getViewModel().isGuest()
        connectedView?.isVisible = guest
        getOfflineView()?.isVisible = !guest
        signInButton?.isVisible = !guest
        getDeleteButton()?.isVisible = !guest
        if (guest) {
            // replace rather than add, so a recreated view swaps the fragment in the container
            // instead of stacking a second one. The commit runs asynchronously, not before this
            // method returns.
            childFragmentManager.commit {
                replace(R.id.connectionButtonsContainer, getConnectionFragment())
            }
        }
    }

    /** Fills the signed-in user's block: name, e-mail and the subscription block. */
    fun bindMusicSwitch() {
        // Everything is read from the view model at each call, so a repeated call shows whatever
        // it returns at that moment.
        val viewModel = getViewModel()
        nameTextView?.text = viewModel.getUserName()
        titleTextView?.text = viewModel.getUserEmail()
        val subscribed = viewModel.hasSubscription()
        // Exactly one of the two blocks shows. An empty subscription list shows signedOutView,
        // whose tap opens the info dialog.
        signedInView?.isVisible = subscribed
        signedOutView?.isVisible = !subscribed
    }

    private fun setupClicks() {
        // Each listener is set only when its view exists, so a subclass that returns null for a
        // row gets no such action.
        disconnectButton?.setOnClickListener { handleV0Click(this, it) }
        getDeleteButton()?.setOnClickListener { handleA0Click(this, it) }
        getUrlLinkView()?.setOnClickListener { handleUrlClick(this, it) }
        getLogoutButton()?.setOnClickListener { handleCustomUrlClick(this, it) }
        getPortalView()?.setOnClickListener { handleCustomUrlClick(this, it) }
        getAppReviewView()?.setOnClickListener { handleAppReviewClick(this, it) }
        getNotificationView()?.setOnClickListener { openNotificationSettings() }
        // Font settings is the one fixed destination; every other navigation asks the subclass for
        // its target at click time.
        getSecondaryActionView()?.setOnClickListener { navigate(ProfileActions.toFontSettings()) }
        getManageAccountView()?.setOnClickListener { navigate(getManageAccountTarget()) }
        getHelpView()?.setOnClickListener { navigate(getSupportTarget()) }
        getRewardLinkView()?.setOnClickListener { showInfoDialog() }
        signedOutView?.setOnClickListener { showInfoDialog() }
    }

    /** The server deleted the profile: the sessions are forgotten, then [getDisconnectTarget]. */
    @Deprecated("Activity results of the delete page")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must hold, so a cancelled delete page or any other result leaves the session
        // and the screen unchanged.
        if (requestCode == DELETE_PROFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getViewModel().deleteProfile()
            navigate(getDisconnectTarget())
        }
    }

    private fun navigate(directions: NavDirections?) {
        // A null target does nothing; this is how a null getNavigationTarget keeps the screen in
        // place after sign-out.
        directions?.let { findNavController().navigate(it) }
    }

    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, getNotificationPackage())
        startActivity(intent)
    }

    private fun showInfoDialog() {
        // A detached fragment builds no dialog. The positive button has no listener, so it only
        // closes the dialog.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(getDialogTitleRes())
            .setMessage(getDialogMessageRes())
            .setPositiveButton(getDialogButtonRes(), null)
            .show()
    }

    private fun openPage(url: String) {
        // A detached fragment has no context, so the click then opens nothing.
        context?.let { openUrl(it, url) }
    }

    companion object {
        /** Sign out, then [getNavigationTarget]. */
        @JvmStatic
        fun handleV0Click(fragment: AccountSettingsFragment, view: View?) {
            // Sign-out is started before the navigation, so the target is reached only after the
            // disconnect task has been asked to run.
            fragment.getViewModel().disconnect()
            fragment.navigate(fragment.getNavigationTarget())
        }

        /**
         * Opens the profile's delete page ([DeleteProfileActivity]); the deletion is finished in
         * [onActivityResult] once the server has reported it.
         */
        @JvmStatic
        fun handleA0Click(fragment: AccountSettingsFragment, view: View?) {
            // Without a context no page starts. The request code must match the one
            // onActivityResult checks.
            val context = fragment.context ?: return
            fragment.startActivityForResult(Intent(context, DeleteProfileActivity::class.java), DELETE_PROFILE_REQUEST_CODE)
        }

        /**
         * Private code that ties the delete page's result back to onActivityResult.
         */
        private const val DELETE_PROFILE_REQUEST_CODE = 4242

        @JvmStatic
        fun handleUrlClick(fragment: AccountSettingsFragment, view: View?) {
            // Opens whatever getCurrentUrl returns; in the base view model, that is the config URL
            // read at construction.
            fragment.openPage(fragment.getViewModel().getCurrentUrl())
        }

        @JvmStatic
        fun handleCustomUrlClick(fragment: AccountSettingsFragment, view: View?) {
            // Shared by the logout and portal rows, so both open the same page.
            fragment.openPage(fragment.getViewModel().getDeviceName())
        }

        @JvmStatic
        fun handleAppReviewClick(fragment: AccountSettingsFragment, view: View?) {
            fragment.getViewModel().requestAppReview()
        }
    }
}
