/*
 * Inflates the connection buttons layout, binds its five required child views by hand and hands
 * them to the ConnectionFragment base through the get* overrides. onCreateView fails fast if any
 * view is missing. onViewCreated then sets the login label, the title's visibility and colour, and
 * the register button's label. onDestroyView drops the binding, so the getters return null once
 * the view is gone.
 */
package app.connection3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.netcosports.andjdm.R
import ui.binding.ActionButtonsBinding
import androidx.viewbinding.ViewBindings

open class ConnectionButtonsFragment(
    isRegisterDisplayed: Boolean = true,
) : ConnectionFragment(true, isRegisterDisplayed) {

    /**
     * Non-null only between onCreateView and onDestroyView; every getter below reads through it
     * and yields null outside that window.
     */
    private var binding: ActionButtonsBinding? = null
    private var registerVisible = false
    /**
     * Mapping: title is the already-registered text, login the primary button, guest the secondary
     * and register the tertiary.
     */
    override fun getTitleView() = binding?.headerTitle
    override fun getLoginButton() = binding?.primaryActionButton
    override fun getRegisterButton() = binding?.tertiaryActionButton
    override fun getProgressBar() = binding?.primaryActionProgressBar
    override fun getGuestButton() = binding?.secondaryActionButton
    override fun isStateVisible(): Boolean = registerVisible

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching, as the fragment manager adds the returned view itself.
        val root = inflater.inflate(R.layout.layout_connection_buttons, container, false)
        // Looks up every required child view; the id of the first missing one is reported.
        var missingId = R.id.connectionAlreadyRegisteredTextView
        val alreadyRegisteredText: TextView? = ViewBindings.findChildViewById(root, missingId)
        if (alreadyRegisteredText != null) {
            missingId = R.id.connectionPrimaryButton
            val primary: Button? = ViewBindings.findChildViewById(root, missingId)
            if (primary != null) {
                missingId = R.id.connectionProgressBar
                val progress: ProgressBar? = ViewBindings.findChildViewById(root, missingId)
                if (progress != null) {
                    missingId = R.id.connectionSecondaryButton
                    val secondary: Button? = ViewBindings.findChildViewById(root, missingId)
                    if (secondary != null) {
                        missingId = R.id.connectionTertiaryButton
                        val tertiary: Button? = ViewBindings.findChildViewById(root, missingId)
                        if (tertiary != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            val layout = root as ConstraintLayout
                            binding = ActionButtonsBinding(primary, secondary, tertiary, progress, alreadyRegisteredText, layout)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds that lookup's id, shown as its
        // resource name.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }

    override fun onDestroyView() {
        // Cleared so the fragment no longer holds the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getLoginButton()?.apply {
            visibility = View.VISIBLE
            text = resources.getString(R.string.connection_login)
        }
        getTitleView()?.apply {
            visibility = if (isStateVisible()) View.VISIBLE else View.GONE
            // Falls back to colour 0 if context is null.
            setTextColor(context?.getColor(R.color.white) ?: 0)
        }
        getRegisterButton()?.apply {
            text = resources.getString(R.string.connection_not_now)
        }
    }
}
