/*
 * Abstract dialog that shows an icon and a message above connection buttons supplied by a
 * subclass. onCreateDialog inflates the layout, checks four required views, fills in the icon and
 * message, and embeds createContentFragment() in the buttons container through the child fragment
 * manager. It then wraps the root in an AlertDialog. The content fragment reaches back through
 * ConnectionDialogCallbacks to make the dialog non-cancelable or to dismiss it.
 */
package app.connection3

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.netcosports.andjdm.R
import ui.binding.InfoRowBinding
import ui.extensions.dismissSafely as dismissDialog
import androidx.viewbinding.ViewBindings

abstract class GuestRestrictionDialogFragment(
    @DrawableRes private val iconRes: Int,
    @StringRes private val messageRes: Int,
) : DialogFragment() {

    companion object

    private var binding: InfoRowBinding? = null

    abstract fun createContentFragment(): ConnectionFragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        // No parent is passed because the dialog, not a container, hosts this view.
        val root = inflater.inflate(R.layout.dialog_guest_restriction, null, false)
        // Looks up every required child view; the id of the first missing one is reported.
        var missingId = R.id.connectionButtonsContainer
        // The container and the discover button are only checked for presence, not kept in the
        // binding.
        if (ViewBindings.findChildViewById<FrameLayout>(root, missingId) != null) {
            missingId = R.id.dialogGuestRestrictionDiscoverButton
            if (ViewBindings.findChildViewById<Button>(root, missingId) != null) {
                missingId = R.id.dialogGuestRestrictionImageView
                val image: ImageView? = ViewBindings.findChildViewById(root, missingId)
                if (image != null) {
                    missingId = R.id.dialogGuestRestrictionTitleTextView
                    val title: TextView? = ViewBindings.findChildViewById(root, missingId)
                    if (title != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        binding = InfoRowBinding(root as LinearLayout, image, title)
                        image.setImageResource(iconRes)
                        binding?.label?.text = context?.getText(messageRes)
                        val contentFragment = createContentFragment()
                        contentFragment.setOnConnectionButtonClickListener(object : ConnectionDialogCallbacks {
                            override fun disableCancel() {
                                // Back presses and outside touches then no longer dismiss the
                                // dialog.
                                isCancelable = false
                            }

                            override fun dismissDialog() {
                                this@GuestRestrictionDialogFragment.dismissDialog()
                            }
                        })
                        // commit() schedules the transaction, so the content fragment is attached
                        // after this method returns.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.connectionButtonsContainer, contentFragment, null)
                            .commit()
                        return AlertDialog.Builder(activity, R.style.PopupDialog).apply {
                            setView(binding?.root)
                        }.create()
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }

    /**
     * onCreateDialog runs before this, so the binding is already set and the fragment's view is
     * the same root given to the dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
        binding?.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
