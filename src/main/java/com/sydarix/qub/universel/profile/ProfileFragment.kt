/*
 * Builds the profile screen on top of AccountSettingsFragment by inflating the profile layout and
 * handing the base class its views, texts and navigation actions through overrides. onCreateView
 * looks up every needed child by id, groups the results into nested binding objects and stores
 * them in one ScreenBinding. onViewCreated then sets up the navbar and picks the signed-in or
 * guest presentation. onDestroyView drops the binding, so every view getter returns null before
 * onCreateView and after onDestroyView. The base class must therefore read these getters only
 * while the view exists.
 */
package com.sydarix.qub.universel.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavDirections as AnalyticsTracker
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.showCustomSnackBar
import com.sydarix.qub.universel.views.UniversalNavbarView
import ui.binding.CardGridBinding
import ui.binding.DoubleLayoutBinding
import ui.binding.DualTextBinding
import ui.binding.GridPanelBinding
import app.ui.binding.LoginContentBinding
import app.ui.binding.ScreenBinding
import app.account.AccountSettingsFragment
import markers.ContentScreenMarker
import app.connection3.ConnectionFragment
import app.connection3.ConnectionButtonsFragment as BaseFragment
import app.services.ServiceHolder
import support.SupportRouter
import formatting.VersionFormatter
import androidx.viewbinding.ViewBindings

/**
 * Supplies the base class with view slots, strings, dialog resources and navigation actions. The
 * shared lifecycle logic lives in AccountSettingsFragment.
 */
@ContentScreenMarker
class ProfileFragment : AccountSettingsFragment() {

    /**
     * These overrides map base-class view slots onto parts of the held binding. The safe calls
     * make each one yield null when the binding is absent rather than throw.
     */
    override val headerTextView: TextView?
        get() = binding?.headerBinding?.titleText
    override val titleTextView: TextView?
        get() = binding?.listBinding?.primaryText
    override val nameTextView: TextView?
        get() = binding?.listBinding?.secondaryText
    override val disconnectButton: ConstraintLayout?
        get() = binding?.listBinding?.secondaryLayout

    /**
     * The signed-out and signed-in slots resolve to different parts of the binding, so the base
     * class can show or hide each group on its own.
     */
    override val signedOutView: ConstraintLayout?
        get() = binding?.bottomLayout
    override val signedInView: ConstraintLayout?
        get() = binding?.overlayLayout
    override val connectedView: ConstraintLayout?
        get() = binding?.loginContent?.rootView
    override val signInButton: ConstraintLayout?
        get() = binding?.bodyLayout

    /**
     * This is the only reference to the inflated hierarchy. It is assigned at the end of
     * onCreateView and reset to null in onDestroyView.
     */
    private var binding: ScreenBinding? = null
    override fun getUrlLinkView(): ConstraintLayout? {
        return binding?.sectionBinding?.firstPanel
    }

    override fun getHeaderText(): String {
        return "3.33.2"
    }

    override fun getPrivacyUrl(): String {
        // Passes the app-version string resource and the view model's reported version to
        // VersionFormatter, which produces the returned text.
        return VersionFormatter.format(getString(R.string.qub_app_version), getViewModel().getAppVersion())
    }

    override fun getNotificationView(): ConstraintLayout? {
        return binding?.sectionBinding?.secondPanel
    }

    /**
     * Reads the package name from the attached context. The result is null when the fragment is
     * not attached.
     */
    override fun getNotificationPackage(): String? {
        return context?.packageName
    }

    override fun getSecondaryActionView(): ConstraintLayout? {
        return binding?.sectionBinding?.thirdPanel
    }

    /**
     * Returning null means this screen hands the base class no switch view.
     */
    override fun getToggleSwitch(): SwitchCompat? {
        return null
    }

    /**
     * Creates a new ConnectionButtonsFragment on each call, under its import alias BaseFragment,
     * so callers never share an instance.
     */
    override fun getConnectionFragment(): ConnectionFragment {
        return BaseFragment()
    }

    override fun getAppReviewView(): ConstraintLayout? {
        return binding?.headerBinding?.leftPanel
    }

    /**
     * AnalyticsTracker is an import alias for NavDirections, so this and the other target getters
     * return navigation actions for the nav controller.
     */
    override fun getManageAccountTarget(): AnalyticsTracker {
        return ProfileFragmentDirections.actions.toManageAccount()
    }

    override fun getManageAccountView(): ConstraintLayout? {
        return binding?.headerBinding?.rightPanel
    }

    override fun getDeleteButton(): Button? {
        return binding?.retryButton
    }

    override fun getRewardLinkView(): ConstraintLayout? {
        return binding?.sectionBinding?.fourthPanel
    }

    override fun getDialogButtonRes(): Int {
        return R.string.ok
    }

    override fun getDialogTitleRes(): Int {
        return R.string.videotron_exclusivity
    }

    override fun getDialogMessageRes(): Int {
        return R.string.videotron_more
    }

    override fun getLogoutButton(): ConstraintLayout? {
        return binding?.headerBinding?.bottomPanel
    }

    override fun getSupportTarget(): AnalyticsTracker {
        return SupportRouter.getTracker()
    }

    override fun getHelpView(): ConstraintLayout? {
        return binding?.headerBinding?.topPanel
    }

    /**
     * Fills the guest login block with the avatar icon, title and message. onViewCreated calls
     * this only on its guest branch.
     */
    private fun showGuestProfile() {
        binding?.loginContent?.loginIconImageView?.setImageResource(R.drawable.ic_profile_avatar)
        binding?.loginContent?.loginTitleTextView?.setText(R.string.profile_guest_title)
        binding?.loginContent?.loginMessageTextView?.setText(R.string.profile_guest_message)
    }

    override fun getDisconnectTarget(): AnalyticsTracker {
        // Builds the disconnect action by passing true to trackerFor.
        return ProfileFragmentDirections.actions.trackerFor(true)
    }

    /**
     * Recolors the snackbar container's background on every call before returning it.
     * requireContext runs only when the view exists, because setBackgroundColor sits behind a safe
     * call, so a null binding simply yields null.
     */
    fun getDeletedSnackBarLayout(): LinearLayout? {
        val view = binding?.footerBinding?.secondaryLayout
        view?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyDark))
        return view
    }

    override fun getNavigationTarget(): AnalyticsTracker? {
        // Returns whatever navigation action ServiceHolder's service provides, which may be null.
        return ServiceHolder.getService()
    }

    override fun getOfflineView(): ConstraintLayout? {
        return binding?.listBinding?.rootView
    }

    override fun getPortalView(): ConstraintLayout? {
        return binding?.headerBinding?.footerPanel
    }


    /**
     * Runs at the end of onViewCreated on both the guest and signed-in paths, so the
     * manage-account view ends up visible either way.
     */
    private fun showContentLayout() {
        getManageAccountView()?.visibility = View.VISIBLE
    }

    // Finds a required child view, failing with the resource name of the missing id
    private fun requireChild(root: View, id: Int): View =
        ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Inflates the layout without attaching it, so the container supplies only layout parameters.
     * Each requireChild call both checks that an id exists and casts the view. A missing id throws
     * NullPointerException and a wrong view type throws ClassCastException. Calls whose results
     * are discarded exist only for these checks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_profile, container, false)

        // The lookups below search inside aboutView, so these ids must be descendants of
        // aboutLayout and not merely present somewhere in the screen.
        val aboutView = requireChild(view, R.id.aboutLayout)
        requireChild(aboutView, R.id.profile_app_version_cl) as ConstraintLayout
        requireChild(aboutView, R.id.profile_app_version_tv) as TextView
        val versionValueTextView = requireChild(aboutView, R.id.profile_app_version_value_tv) as TextView
        val policyLayout = requireChild(aboutView, R.id.profile_confidentiality_policy_cl) as ConstraintLayout
        requireChild(aboutView, R.id.profile_confidentiality_policy_iv) as ImageView
        requireChild(aboutView, R.id.profile_confidentiality_policy_tv) as TextView
        val contactUsLayout = requireChild(aboutView, R.id.profile_contact_us_cl) as ConstraintLayout
        requireChild(aboutView, R.id.profile_contact_us_iv) as ImageView
        requireChild(aboutView, R.id.profile_contact_us_tv) as TextView
        val evaluateAppLayout = requireChild(aboutView, R.id.profile_evaluate_app_cl) as ConstraintLayout
        requireChild(aboutView, R.id.profile_evaluate_app_iv) as ImageView
        requireChild(aboutView, R.id.profile_evaluate_app_tv) as TextView
        val helpCenterLayout = requireChild(aboutView, R.id.profile_help_center_cl) as ConstraintLayout
        requireChild(aboutView, R.id.profile_help_center_iv) as ImageView
        requireChild(aboutView, R.id.profile_help_center_tv) as TextView
        requireChild(aboutView, R.id.profile_help_cl) as ConstraintLayout
        requireChild(aboutView, R.id.profile_help_iv) as ImageView
        requireChild(aboutView, R.id.profile_help_tv) as TextView
        val usingConditionsLayout = requireChild(aboutView, R.id.profile_using_conditions_cl) as ConstraintLayout
        requireChild(aboutView, R.id.profile_using_conditions_iv) as ImageView
        requireChild(aboutView, R.id.profile_using_conditions_tv) as TextView
        // The binding takes its arguments by position. Reordering the panel layouts would change
        // which view each field of GridPanelBinding refers to.
        val aboutBinding = GridPanelBinding(
            aboutView as ConstraintLayout, versionValueTextView, policyLayout,
            contactUsLayout, evaluateAppLayout, helpCenterLayout, usingConditionsLayout
        )

        requireChild(view, R.id.actionBarBottomBorder)
        val clientVideotronLayout = requireChild(view, R.id.clientVideotronLayout) as ConstraintLayout
        requireChild(view, R.id.guestConnectedCl) as ConstraintLayout
        val navbarView = requireChild(view, R.id.navbarView) as UniversalNavbarView
        val deleteButton = requireChild(view, R.id.profileDeleteButton) as Button

        // The snackbar container is passed twice, as both arguments of DoubleLayoutBinding.
        val snackBarLayout = requireChild(view, R.id.profileDeletedSnackBar) as LinearLayout
        requireChild(snackBarLayout, R.id.large_text) as TextView
        requireChild(snackBarLayout, R.id.small_text) as TextView
        val snackBarBinding = DoubleLayoutBinding(snackBarLayout, snackBarLayout)

        // The guest login block is bound through its own binding class rather than by individual
        // lookups here.
        val loginContent = LoginContentBinding.bind(requireChild(view, R.id.profileGuestLoginLayout))
        requireChild(view, R.id.profile_videotran_client_iv) as ImageView
        requireChild(view, R.id.profile_videotran_client_logo_iv) as ImageView
        requireChild(view, R.id.profile_videotran_client_message_tv) as TextView
        requireChild(view, R.id.profile_videotran_client_sub_cl) as ConstraintLayout
        requireChild(view, R.id.profile_videotran_not_client_iv) as ImageView
        requireChild(view, R.id.profile_videotran_not_client_logo_iv) as ImageView
        requireChild(view, R.id.profile_videotran_not_client_message_tv) as TextView
        requireChild(view, R.id.profile_videotran_not_client_sub_cl) as ConstraintLayout

        // The settings section is resolved the same way as the about section, with lookups scoped
        // to settingLayout.
        val settingView = requireChild(view, R.id.settingLayout)
        val newsletterLayout = requireChild(settingView, R.id.profile_newsletter_cl) as ConstraintLayout
        requireChild(settingView, R.id.profile_newsletter_iv) as ImageView
        requireChild(settingView, R.id.profile_newsletter_tv) as TextView
        val notificationLayout = requireChild(settingView, R.id.profile_notification_cl) as ConstraintLayout
        requireChild(settingView, R.id.profile_notification_iv) as ImageView
        requireChild(settingView, R.id.profile_notification_tv) as TextView
        val policeSizeLayout = requireChild(settingView, R.id.profile_police_size_cl) as ConstraintLayout
        requireChild(settingView, R.id.profile_police_size_iv) as ImageView
        requireChild(settingView, R.id.profile_police_size_tv) as TextView
        val privilegeLayout = requireChild(settingView, R.id.profile_privilege_cl) as ConstraintLayout
        requireChild(settingView, R.id.profile_privilege_iv) as ImageView
        requireChild(settingView, R.id.profile_privilege_message_tv) as TextView
        requireChild(settingView, R.id.profile_privilege_sub_cl) as ConstraintLayout
        requireChild(settingView, R.id.profile_privilege_tv) as TextView
        requireChild(settingView, R.id.profile_settings_cl) as ConstraintLayout
        requireChild(settingView, R.id.profile_settings_iv) as ImageView
        requireChild(settingView, R.id.profile_settings_tv) as TextView
        // Only the four tappable rows go into CardGridBinding, together with the section root.
        val settingBinding = CardGridBinding(
            settingView as ConstraintLayout, newsletterLayout, notificationLayout,
            policeSizeLayout, privilegeLayout
        )

        // The connected-user section provides the disconnect row and the email and name text views
        // used by the user binding.
        val userView = requireChild(view, R.id.userConnectedLayout)
        requireChild(userView, R.id.checkMarkImageView) as ImageView
        requireChild(userView, R.id.personal_info_cl) as ConstraintLayout
        requireChild(userView, R.id.profile_diconnect_iv) as ImageView
        val disconnectLayout = requireChild(userView, R.id.profile_disconnect_cl) as ConstraintLayout
        requireChild(userView, R.id.profile_disconnect_tv) as TextView
        requireChild(userView, R.id.userConnectedIvCl) as ConstraintLayout
        val userEmailTextView = requireChild(userView, R.id.userEmailTv) as TextView
        requireChild(userView, R.id.userImageView) as ImageView
        val userNameTextView = requireChild(userView, R.id.userNameTv) as TextView
        val userBinding = DualTextBinding(
            userView as ConstraintLayout, disconnectLayout, userEmailTextView, userNameTextView
        )

        val videotronClientLayout = requireChild(view, R.id.videotron_client_cl) as ConstraintLayout
        val videotronNotClientLayout = requireChild(view, R.id.videotron_not_client_cl) as ConstraintLayout

        // The cast requires the layout's root to be a ConstraintLayout. The same object is stored
        // in the binding and returned as the fragment's view.
        val rootLayout = view as ConstraintLayout
        // The binding is assigned before returning, so it is already populated when onViewCreated
        // and the base class read the getters.
        binding = ScreenBinding(
            rootLayout, aboutBinding, clientVideotronLayout, navbarView,
            deleteButton, snackBarBinding, loginContent, settingBinding, userBinding,
            videotronClientLayout, videotronNotClientLayout
        )
        return rootLayout
    }

    override fun onDestroyView() {
        // Clearing the binding before calling super stops this fragment from holding the destroyed
        // views. Getters called after this point return null.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navbar gets the fragment's nav controller, hides its image and shows the profile
        // title. If the binding is null, the safe calls skip all of these steps.
        binding?.navbar?.setNavController(findNavController())
        binding?.navbar?.setNavBarImageViewVisibility(false)
        binding?.navbar?.setNavBarTextViewTitle(this.getString(R.string.title_profile))
        binding?.navbar?.setNavBarTextViewVisibility(true)

        // A signed-in user gets the music switch bound. A guest gets the guest block, and possibly
        // a deletion notice.
        if (!getViewModel().isGuest()) {
            bindMusicSwitch()
        } else {
            showGuestProfile()
            // requireArguments throws IllegalStateException when the fragment has no arguments.
            // The arguments are read only on the guest path.
            val first = ProfileFragmentArgs.fromBundle(requireArguments())
            if (first.profileDeleted) {
                // The snackbar is given the fragment's lifecycleScope, so any work it launches is
                // cancelled along with that scope.
                showCustomSnackBar(lifecycleScope, getDeletedSnackBarLayout())
            }

        }

        showContentLayout()
    }
}
