/*
 * Inflates the connection-buttons layout, checks that each required child view is present, and
 * wraps the views in a ProgressBinding that the overridden getters read. The base connection
 * fragment gets its title, buttons, progress bar and colours through these getters, so the view
 * getters return null until onCreateView has run. Inflation throws if a required view is missing,
 * naming the first one not found.
 */
package app.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProgressBinding
import com.netcosports.andjdm.R
import app.connection3.ConnectionFragment as BaseFragment
import androidx.viewbinding.ViewBindings
import markers.ContentScreenMarker

@ContentScreenMarker
internal class ConnectionButtonsFragment : BaseFragment() {

    /**
     * Set only when every required view was found; null before onCreateView, so each view getter
     * yields null then.
     */
    private var binding: ProgressBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.incentive_layout_connection_buttons, container, false)
        // Views are looked up one by one; the first missing one is reported by its resource name.
        var missingId = R.id.connectionAlreadyRegisteredTextView
        val alreadyRegisteredText = ViewBindings.findChildViewById(view, R.id.connectionAlreadyRegisteredTextView) as TextView?
        if (alreadyRegisteredText != null) {
            missingId = R.id.connectionConnectButton
            val connectButton = ViewBindings.findChildViewById(view, R.id.connectionConnectButton) as Button?
            if (connectButton != null) {
                missingId = R.id.connectionGuestButton
                // The guest button is only checked for presence here; it is not passed into the
                // binding.
                if (ViewBindings.findChildViewById(view, R.id.connectionGuestButton) as Button? != null) {
                    missingId = R.id.connectionProgressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.connectionProgressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.connectionRegisterButton
                        val registerButton = ViewBindings.findChildViewById(view, R.id.connectionRegisterButton) as Button?
                        if (registerButton != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            val root = view as ConstraintLayout
                            binding = ProgressBinding(connectButton, registerButton, progressBar, alreadyRegisteredText, root)
                            return root
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, a missing progress bar leaves
        // missingId at connectionProgressBar, set just before that lookup, and the register-button
        // step never runs.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getTitleView(): TextView? = binding?.messageText

    override fun getLoginButton(): Button? = binding?.cancelButton

    /**
     * Always null, whatever the layout holds.
     */
    override fun getGuestButton(): Button? = null

    override fun getProgressBar(): ProgressBar? = binding?.progressBar

    override fun getRegisterButton(): Button? = binding?.retryButton

    /**
     * Each colour getter falls back to 0 when the fragment has no context, such as when it is
     * detached.
     */
    override fun getRegisterBackgroundColor(): Int =
        context?.getColor(R.color.incentive_connection_register_button_background_color)
            ?: 0

    override fun getRegisterTextColor(): Int =
        context?.getColor(R.color.incentive_connection_register_button_text_color)
            ?: 0

    override fun getLoginTextColor(): Int =
        context?.getColor(R.color.incentive_connection_login_button_text_color)
            ?: 0

}
