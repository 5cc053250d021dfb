/*
 * Base fragment for the connection buttons: subclasses supply the views, and this class wires the
 * clicks, sets colours and layout, and switches between an idle state and a loading state. The
 * login and guest clicks launch activities from the injected intent factory. An OK result from
 * them starts redirection and keeps the loading state. The register click calls guestLogin
 * directly. Any emission of loginState then either dismisses the dialog, when callbacks were set,
 * or navigates onward.
 */
package app.connection3

import app.analytics2.ConnectionAnalytics
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.ConnectionNavigationDirections as ConnectionDirections
import app.popup.MessageDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * fromConnectScreen gates the register button and picks the home direction; isRegisterDisplayed
 * decides whether the guest button is hidden or removed from layout.
 */
abstract class ConnectionFragment(
    private val fromConnectScreen: Boolean = false,
    private val isRegisterDisplayed: Boolean = true,
) : Fragment() {
    private val viewModel by viewModel<ConnectionButtonsViewModel>()

    private val connectionService: ConnectIntentFactory by inject()

    abstract fun getProgressBar(): ProgressBar?

    abstract fun getTitleView(): TextView?

    abstract fun getLoginButton(): Button?

    abstract fun getGuestButton(): Button?

    abstract fun getRegisterButton(): Button?

    private var connectionButtonClickListener: ConnectionDialogCallbacks? = null

    /**
     * Only read through isStateVisible, which sets the title's visibility when the buttons are
     * reset.
     */
    private var enabled = true

    private var connectionData: ConnectionAnalytics? = null

    /**
     * Falls back to 0 without a context; as a colour int that is fully transparent.
     */
    open fun getLoginTextColor() = context?.getColor(R.color.connection_login_button_text_color)
        ?: 0

    open fun getRegisterBackgroundColor() =
        context?.getColor(R.color.connection_register_button_without_guest_background_color)
            ?: 0

    open fun getRegisterTextColor() =
        context?.getColor(R.color.connection_register_button_without_guest_text_color)
            ?: 0

    open fun isStateVisible() = enabled

    open fun getConnectionViewModel(): ConnectionButtonsViewModel = viewModel

    open fun isRegisterDisplayed() = isRegisterDisplayed

    /**
     * True only on the connect screen with visitor mode enabled; decides whether the register
     * button takes space and which colours the guest button gets.
     */
    private fun isRegisterVisible() =
        fromConnectScreen && getConnectionViewModel().isVisitorModeEnabled()

    private fun updateButtonVisibility() {
        getTitleView()?.isInvisible = true
        getLoginButton()?.isInvisible = true
        // INVISIBLE keeps the space so the layout does not jump under the progress bar, while GONE
        // collapses it. For example, with isRegisterDisplayed false and visitor mode off, guest
        // and register are both GONE.
        val guestVisibility = if (isRegisterDisplayed()) View.INVISIBLE else View.GONE
        getGuestButton()?.visibility = guestVisibility
        val registerVisibility = if (!isRegisterVisible()) View.GONE else View.INVISIBLE
        getRegisterButton()?.visibility = registerVisibility
        getProgressBar()?.visibility = View.VISIBLE
    }

    /**
     * With callbacks set, the fragment sits in a dialog and success only closes it.
     */
    open fun dispatchConnectAction() {
        if (connectionButtonClickListener != null) {
            connectionButtonClickListener?.dismissDialog()
        } else {
            navigateToDestination()
        }
    }

    open fun navigateToDestination() {
        findNavController().also { navController ->
            getConnectionViewModel().navController.let {
                // An entry held by the view model is reopened with its arguments; without one, the
                // home direction depends on fromConnectScreen.
                if (it != null) {
                    navController.navigate(it.destination.id, it.arguments)
                } else {
                    val destination =
                        if (fromConnectScreen) ConnectionDirections.homeFromConnection() else ConnectionDirections.homeFromEmbeddedConnection()
                    navController.navigate(destination)
                }
            }
        }
    }

    private fun observeConnectionState() {
        // Every emission dispatches, whatever its value; viewLifecycleOwner needs the view, so
        // this runs from onViewCreated.
        getConnectionViewModel().loginState.observe(viewLifecycleOwner) {
            dispatchConnectAction()
        }
    }

    // region SETUP BUTTONS
    private fun setupLoginButton() {
        getLoginButton()?.setOnClickListener {
            getConnectionViewModel().trackPrimaryAction(connectionData?.loginEventName)
            // Disabled so a second tap cannot launch a second activity; resetButtons re-enables
            // it.
            getLoginButton()?.isEnabled = false
            connectionService.createLoginIntent(context)?.let {
                startActivityForResult(it, CONNECT_ACTIVITY_REQUEST_CODE)
            }
        }
    }

    private fun setupRegisterButton() {
        getRegisterButton()?.setOnClickListener {
            // No activity is launched here: the loading state shows at once and the outcome
            // arrives through the loginState observer.
            getRegisterButton()?.isEnabled = false
            updateButtonVisibility()
            getConnectionViewModel().guestLogin()
        }
    }

    private fun setupGuestButton() {
        getGuestButton()?.setOnClickListener {
            getConnectionViewModel().trackSecondaryAction(connectionData?.registerEventName)
            getGuestButton()?.isEnabled = false
            connectionService.createRegisterIntent(context)?.let {
                startActivityForResult(it, CONNECT_ACTIVITY_REQUEST_CODE)
            }
        }
    }
    // endregion

    fun setOnConnectionButtonClickListener(
        connectionButtonClickListener: ConnectionDialogCallbacks,
        connectionData: ConnectionAnalytics? = null,
    ) {
        // Puts the fragment in dialog mode; without connectionData the tracked event names are
        // null.
        this@ConnectionFragment.connectionButtonClickListener = connectionButtonClickListener
        this@ConnectionFragment.connectionData = connectionData
    }

    private fun updateGuestButtonLayout() {
        // Only with register hidden does the guest button wrap its text, padded by fourty_spacing
        // horizontally and small_spacing vertically.
        if (!isRegisterVisible()) {
            val guest = getGuestButton() ?: return
            guest.layoutParams = guest.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            with(guest) {
                val fourtySpacing = resources.getDimensionPixelSize(R.dimen.fourty_spacing)
                val smallSpacing = resources.getDimensionPixelSize(R.dimen.small_spacing)
                setPadding(fourtySpacing, smallSpacing, fourtySpacing, smallSpacing)
            }
        }
    }

    private fun updateButtonColors() {
        // With register shown the guest button takes the register colours; otherwise it and the
        // login button use the overridable colours.
        if (isRegisterVisible()) {
            getRegisterButton()?.visibility = View.VISIBLE
            getGuestButton()?.background?.setTint(
                context?.getColor(R.color.connection_register_button_background_color) ?: Color.TRANSPARENT
            )
            getGuestButton()?.setTextColor(
                context?.getColor(R.color.connection_register_button_text_color) ?: Color.TRANSPARENT
            )
        } else {
            getRegisterButton()?.visibility = View.GONE
            getGuestButton()?.background?.setTint(getRegisterBackgroundColor())
            getGuestButton()?.setTextColor(getRegisterTextColor())
            getLoginButton()?.setTextColor(getLoginTextColor())
        }
    }

    fun showAlertDialog(
        @StringRes title: Int = 0,
        @StringRes message: Int,
    ) {
        MessageDialogFragment.create(
            titleRes = title,
            messageRes = message,
            positiveButtonTextRes = android.R.string.ok,
            isCancelable = false,
        ).show(parentFragmentManager, "ComposeDialogFragment")
    }

    private fun resetButtons() {
        // Reverses updateButtonVisibility and re-enables every button a click disabled.
        getTitleView()?.isVisible = isStateVisible()
        getLoginButton()?.isInvisible = false
        getGuestButton()?.isVisible = isRegisterDisplayed()
        val registerVisibility = if (!isRegisterVisible()) View.GONE else View.VISIBLE
        getRegisterButton()?.visibility = registerVisibility
        getLoginButton()?.isEnabled = true
        getGuestButton()?.isEnabled = true
        getRegisterButton()?.isEnabled = true
        getProgressBar()?.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful connect result proceeds: redirection starts, the dialog's cancel is
        // disabled, and the loading state stays until loginState emits.
        if (requestCode == CONNECT_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getConnectionViewModel().startConnectRedirection(findNavController())
            connectionButtonClickListener?.disableCancel()
            updateButtonVisibility()
        } else if (requestCode == STORE_ACTIVITY_REQUEST_CODE) {
            // Request code 110 also shows the generic login error; a cancelled connect result
            // takes the last branch and just resets.
            resetButtons()
            showAlertDialog(message = R.string.generic_login_error_dialog_message)
        } else {
            resetButtons()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getConnectionViewModel().sendAnalyticsEvent()
        updateGuestButtonLayout()
        updateButtonColors()
        setupLoginButton()
        setupGuestButton()
        setupRegisterButton()
        observeConnectionState()
    }

    companion object {
        private const val CONNECT_ACTIVITY_REQUEST_CODE = 100
        private const val STORE_ACTIVITY_REQUEST_CODE = 110
    }
}
