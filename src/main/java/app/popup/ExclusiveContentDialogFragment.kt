/*
 * Shows a popup that cannot be cancelled, describing locked content, and passes each button tap to
 * an ExclusiveContentListener. The Factory fills plain properties. onCreateDialog then inflates
 * the view binding and runs the bind methods, which copy those properties into the views and set
 * their visibility, and it wraps the root view in an AlertDialog. A view is hidden when its text
 * is null or blank, and the user-status views appear only for guests. The properties must be set
 * before the dialog is created, because the bind methods read them only at that point.
 */
package app.popup

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util.letIfNotBlank
import app.viewutils.buildSvgUrl
import app.viewutils.setVisibleOrGone
import com.netcosports.andjdm.R
import com.netcosports.andjdm.databinding.ExclusiveContentDialogFragmentBinding
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.toolbox.loadImage

open class ExclusiveContentDialogFragment : DialogFragment() {
    /**
     * Base passed to buildSvgUrl together with the lock image path; create turns a null base into
     * an empty string.
     */
    var sourceBaseUrl: String = ""
    /**
     * Each click handler reads this when the tap happens, so a listener assigned after the dialog
     * is built still gets taps; while it is null, taps do nothing.
     */
    var listener: ExclusiveContentListener? = null

    /** Same as assigning [listener]; renamed on the JVM so it doesn't clash with its setter. */
    @JvmName("applyListener")
    fun setListener(listener: ExclusiveContentListener?) {
        this.listener = listener
    }
    /**
     * Set in onCreateDialog and cleared in onDestroyView; every bind method does nothing while it
     * is null.
     */
    private var binding: ExclusiveContentDialogFragmentBinding? = null

    var lockImageUrl: String? = ""
    var lockImageFormat: SourceImageFormat = SourceImageFormat.BLACK
    var lockTitle: String? = ""
    var lockMessage: String? = ""
    var unlockButtonText: String? = ""
    var helpMessage: String? = ""
    /**
     * True shows only the back button, false shows only the close button, so exactly one of the
     * two is visible.
     */
    var useBackButton: Boolean = true
    var userStatusText: String? = ""
    var userStatusMessage: String? = ""
    /**
     * The user-status text and button are shown only when this is true.
     */
    var guest: Boolean = false

    init {
        // With this off, the back key and outside taps do not dismiss the dialog, so closing it
        // must happen in code, for example from a listener callback.
        isCancelable = false
    }

    companion object Factory {

        /**
         * Copies every argument into the new fragment's properties without reading them, so nulls
         * pass through and are later treated as hidden views.
         */
        fun create(
            sourceBaseUrl: String?,
            lockImageUrl: String?,
            lockImageSourceImageFormat: SourceImageFormat,
            lockTitle: String?,
            lockMessage: String?,
            unlockButtonText: String?,
            userStatusText: String?,
            userStatusMessage: String?,
            helpMessage: String?,
            useBackButton: Boolean,
            isGuest: Boolean
        ): ExclusiveContentDialogFragment =
            ExclusiveContentDialogFragment().apply {
                this.sourceBaseUrl = sourceBaseUrl ?: ""
                this.lockImageUrl = lockImageUrl
                this.lockImageFormat = lockImageSourceImageFormat
                this.lockTitle = lockTitle
                this.lockMessage = lockMessage
                this.unlockButtonText = unlockButtonText
                this.userStatusText = userStatusText
                this.userStatusMessage = userStatusMessage
                this.helpMessage = helpMessage
                this.useBackButton = useBackButton
                this.guest = isGuest
            }
    }

    /**
     * VISIBLE only for non-null text with a non-whitespace character; for example null, "" and "
     * " all give GONE.
     */
    private fun View.setVisibleIfNotBlank(text: String?) {
        visibility =
            if (text is String && text.isNotBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Like setVisibleIfNotBlank, but the flag must also be true; for example "Log in" with enabled
     * false gives GONE.
     */
    private fun View.setVisibilityIfEnabled(text: String?, enabled: Boolean) {
        visibility =
            if (text is String && text.isNotBlank() && enabled) View.VISIBLE else View.GONE
    }

    private fun View.applyVisibility(enabled: Boolean) {
        setVisibleOrGone(enabled)
    }


    private fun bindButtons() {
        binding?.run {
            val showBack = useBackButton

            exclusiveBackButton.apply {
                applyVisibility(showBack)
                if (showBack) {
                    // A click handler goes only on the visible button, so the hidden one never
                    // calls onBack or onClose.
                    setOnClickListener { listener?.onBack() }
                }
            }

            exclusiveCloseButton.apply {
                applyVisibility(!showBack)
                if (!showBack) setOnClickListener { listener?.onClose() }
            }
        }
    }

    private fun bindHelpButton() {
        binding?.run {

            exclusiveHelpButton.apply {
                text = helpMessage
                setVisibleIfNotBlank(helpMessage)
                // The handler is attached even when the button is GONE, but a GONE view cannot be
                // tapped.
                setOnClickListener { listener?.onHelp() }
            }
        }
    }

    private fun bindUnlockButton() {
        binding?.run {

            exclusiveUnlockButton.apply {
                text = unlockButtonText
                setVisibleIfNotBlank(unlockButtonText)
                setOnClickListener { listener?.onUnlock() }
            }
        }
    }

    private fun bindUserStatus() {
        binding?.run {

            exclusiveUserStatusTextView.apply {
                text = userStatusText
                setVisibilityIfEnabled(userStatusText, guest)
            }

            exclusiveUserStatusButton.apply {
                text = userStatusMessage
                setVisibilityIfEnabled(userStatusMessage, guest)
                setOnClickListener { listener?.onUserStatus() }
            }
        }
    }

    open fun bindLockContent() {
        binding?.run {
            // The image loads only for a non-blank URL, and the visibility check below uses the
            // same test, so a blank URL leaves the view gone without starting a load.
            lockImageUrl?.letIfNotBlank {
                exclusiveLockImageView.loadImage(
                    url = buildSvgUrl(sourceBaseUrl, it, lockImageFormat),
                    placeholderRes = R.drawable.logo_svg
                )
            }
            exclusiveLockImageView.setVisibleIfNotBlank(text = lockImageUrl)

            exclusiveLockTitleTextView.apply {
                text = lockTitle
                setVisibleIfNotBlank(lockTitle)
            }
            exclusiveLockMessageView.apply {
                text = lockMessage
                setVisibleIfNotBlank(lockMessage)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent, because the root becomes the AlertDialog's content view.
        binding = ExclusiveContentDialogFragmentBinding.inflate(LayoutInflater.from(context))

        bindButtons()
        bindLockContent()
        bindUnlockButton()
        bindUserStatus()
        bindHelpButton()

        // The dialog uses the PopupDialog theme and has no built-in buttons; all actions come from
        // the bound views.
        return AlertDialog.Builder(activity, R.style.PopupDialog)
            .setView(binding?.root)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hands back the same root already given to the dialog; it is null if no dialog has been
        // created yet.
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before calling super so the views are not held after the view is destroyed.
        binding = null
        super.onDestroyView()
    }
}
