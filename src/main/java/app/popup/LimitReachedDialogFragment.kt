/*
 * Shows a non-cancelable dialog built with Compose that tells the user a limit was reached.
 * newInstance stores the help URL and a ContentActionListener; onCreateView renders
 * LimitReachedDialog inside the theme from ThemeProvider and routes its clicks to that listener.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.popup2.LimitReachedDialog
import app.typography.ThemeProvider
import com.netcosports.andjdm.R
import org.koin.android.ext.android.getKoin
import ui.extensions.dismissDialog

/**
 * [LimitReachedDialogFragment] notifies the user that a limit has been reached.
 */
class LimitReachedDialogFragment : DialogFragment() {
    /**
     * Resolved from Koin on first use, during the first composition.
     */
    private val service by lazy {
        getKoin().get<ThemeProvider>()
    }

    /**
     * Set only by newInstance; a null URL is shown as an empty string.
     */
    private var helpUrl: String? = null
    private var listener: ContentActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; the look comes from the PopupDialog theme.
        setStyle(0, R.style.PopupDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                service.ProvideTheme {
                    // Retry and close dismiss the dialog before calling the listener; help leaves
                    // it open.
                    LimitReachedDialog(
                        onRetryClick = {
                            dismissDialog()
                            listener?.onUnlockClicked()
                        },
                        onCloseClick = {
                            dismissDialog()
                            listener?.onHelpClicked()
                        },
                        onHelpClick = {
                            listener?.onStatusClicked()
                        },
                        helpUrl = helpUrl.orEmpty(),
                        isTv = resources.getBoolean(R.bool.isTv)
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(helpUrl: String, listener: ContentActionListener) =
            LimitReachedDialogFragment().apply {
                // Back press and outside taps do not close it, so it closes through its buttons.
                isCancelable = false
                this.helpUrl = helpUrl
                this.listener = listener
            }
    }
}
