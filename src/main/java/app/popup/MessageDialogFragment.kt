/*
 * Shows a message popup whose texts, image and button options travel through the fragment's
 * arguments bundle. The create functions pack the options in, onCreate reads them back into
 * fields, and onCreateView hands those fields to a Compose content tree wrapped in the injected
 * theme. Keeping the options in arguments lets Android restore them when it recreates the
 * fragment. The listener is only a field, so after recreation it is null until set again.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.netcosports.andjdm.R
import ui.extensions.dismissDialog
import org.koin.android.ext.android.inject
import app.popup2.MessageDialogContent
import app.typography.ThemeProvider

class MessageDialogFragment : DialogFragment() {
    companion object {
        /**
         * All parameters are optional. A null string or a 0 id means the value was not given. For
         * each text, a non-empty string wins over its resource id.
         */
        fun create(
            title: String? = null,
            @StringRes
            titleRes: Int = 0,
            message: String? = null,
            @StringRes
            messageRes: Int = 0,
            positiveButtonText: String? = null,
            @StringRes
            positiveButtonTextRes: Int = 0,
            @DrawableRes
            positiveButtonDrawableRes: Int = 0,
            positiveButtonUseLargeHorizontalPadding: Boolean = true,
            negativeButtonText: String? = null,
            @StringRes
            negativeButtonTextRes: Int = 0,
            @DrawableRes
            imageRes: Int = 0,
            imageUrl: String? = null,
            @DimenRes
            imageSizeDimenRes: Int = 0,
            imageRoundedShape: Boolean = false,
            isCancelable: Boolean = true,
            showCloseButton: Boolean = isCancelable
        ): MessageDialogFragment = MessageDialogFragment().apply {
            // showCloseButton defaults to this same flag, so a dialog that can't be cancelled
            // hides its close button unless told otherwise.
            this.isCancelable = isCancelable
            this.arguments = Bundle().apply {
                // A null string is stored as an explicit null. readStringArgument then reads it as
                // empty and falls back to the matching resource id.
                putString("EXTRA_TITLE", title)
                putInt("EXTRA_TITLE_RES", titleRes)
                putString("EXTRA_MESSAGE", message)
                putInt("EXTRA_MESSAGE_RES", messageRes)
                putString("EXTRA_POSITIVE_BUTTON_TEXT", positiveButtonText)
                putInt("EXTRA_POSITIVE_BUTTON_TEXT_RES", positiveButtonTextRes)
                putInt("EXTRA_POSITIVE_BUTTON_DRAWABLE_RES", positiveButtonDrawableRes)
                putBoolean(
                    "EXTRA_POSITIVE_BUTTON_USE_LARGE_HORIZONTAL_PADDING",
                    positiveButtonUseLargeHorizontalPadding
                )
                putString("EXTRA_NEGATIVE_BUTTON_TEXT", negativeButtonText)
                putInt("EXTRA_NEGATIVE_BUTTON_TEXT_RES", negativeButtonTextRes)
                putInt("EXTRA_IMAGE_RES", imageRes)
                putString("EXTRA_IMAGE_URL", imageUrl)
                putInt("EXTRA_IMAGE_SIZE_DIMEN_RES", imageSizeDimenRes)
                putBoolean("EXTRA_IMAGE_ROUNDED_SHAPE", imageRoundedShape)
                putBoolean("EXTRA_SHOW_CLOSE_BUTTON", showCloseButton)
            }
        }

        /**
         * The form the main activity uses: title and button texts as resource ids, the message as
         * text or as a resource id. [cancelText] is the negative button; 0 or null leaves it out.
         */
        fun create(
            @StringRes
            title: Int? = 0,
            message: String? = null,
            @StringRes
            messageRes: Int = 0,
            @StringRes
            positiveText: Int? = 0,
            @StringRes
            cancelText: Int? = 0,
            isCancelable: Boolean = true,
            showCloseButton: Boolean = isCancelable
        ): MessageDialogFragment = create(
            titleRes = title ?: 0,
            message = message,
            messageRes = messageRes,
            positiveButtonTextRes = positiveText ?: 0,
            negativeButtonTextRes = cancelText ?: 0,
            isCancelable = isCancelable,
            showCloseButton = showCloseButton
        )
    }

    /**
     * Optional listener that will be bound to the dialog content.
     */
    var listener: DialogActions? = null

    /** Same as assigning [listener]; renamed on the JVM so it doesn't clash with its setter. */
    @JvmName("applyListener")
    fun setListener(listener: DialogActions?) {
        this.listener = listener
    }

    /**
     * These lateinit fields are assigned only inside the arguments block of onCreate. The fragment
     * must therefore carry arguments, as both create functions provide.
     */
    private lateinit var title: String

    private lateinit var message: String

    private lateinit var positiveButtonText: String

    /**
     * These defaults match the fallbacks used when reading the bundle.
     */
    private var positiveButtonDrawableRes: Int = 0

    private var positiveButtonUseLargeHorizontalPadding: Boolean = true

    private lateinit var negativeButtonText: String

    private var imageRes: Int = 0

    private lateinit var imageUrl: String

    private var imageSizeDimenRes: Int = 0

    private var imageRoundedShape: Boolean = false

    /**
     * Injected lazily through Koin and first used when the content is composed.
     */
    private val viewModel: ThemeProvider by inject()

    // Reads the text stored under argumentKey, falling back to the string resource stored under resArgumentKey.
    private fun Bundle.readStringArgument(
        argumentKey: String,
        resArgumentKey: String,
        defaultValue: String
    ): String {
        // Bundle.getString returns the default both for a missing key and for a stored null. For
        // example, message = null with messageRes set yields "" here, then the resource text. If
        // neither is given, the result is "".
        var text = getString(argumentKey, defaultValue)
        if (text.isEmpty()) {
            val textRes = getInt(resArgumentKey, 0)
            // requireContext is safe here because this runs from onCreate, when the fragment is
            // attached.
            text = if (textRes != 0) requireContext().getString(textRes) else ""
        }
        return text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.PopupDialog)

        arguments?.let {
            title = it.readStringArgument("EXTRA_TITLE", "EXTRA_TITLE_RES", "")
            message = it.readStringArgument("EXTRA_MESSAGE", "EXTRA_MESSAGE_RES", "")
            positiveButtonText = it.readStringArgument(
                "EXTRA_POSITIVE_BUTTON_TEXT",
                "EXTRA_POSITIVE_BUTTON_TEXT_RES",
                ""
            )
            positiveButtonDrawableRes = it.getInt("EXTRA_POSITIVE_BUTTON_DRAWABLE_RES", 0)
            positiveButtonUseLargeHorizontalPadding = it.getBoolean(
                "EXTRA_POSITIVE_BUTTON_USE_LARGE_HORIZONTAL_PADDING",
                true
            )
            negativeButtonText = it.readStringArgument(
                "EXTRA_NEGATIVE_BUTTON_TEXT",
                "EXTRA_NEGATIVE_BUTTON_TEXT_RES",
                ""
            )
            imageRes = it.getInt("EXTRA_IMAGE_RES", 0)
            // The "" default keeps imageUrl non-null; an empty string means no URL was given.
            imageUrl = it.getString("EXTRA_IMAGE_URL", "")
            imageSizeDimenRes = it.getInt("EXTRA_IMAGE_SIZE_DIMEN_RES", 0)
            imageRoundedShape = it.getBoolean("EXTRA_IMAGE_ROUNDED_SHAPE", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // The lambda reads the fields when it composes, after onCreate has filled them.
            setContent {
                viewModel.ProvideTheme {
                    MessageDialogContent(
                        title = title,
                        message = message,
                        positiveButtonText = positiveButtonText,
                        positiveButtonIcon = positiveButtonDrawableRes,
                        largeSpacing =
                        positiveButtonUseLargeHorizontalPadding,
                        negativeButtonText = negativeButtonText,
                        imageRes = imageRes,
                        imageUrl = imageUrl,
                        imageMargin = imageSizeDimenRes,
                        useDefaultPadding = imageRoundedShape,
                        showClose = arguments?.getBoolean("EXTRA_SHOW_CLOSE_BUTTON", isCancelable) ?: isCancelable,
                        onDismiss = { this@MessageDialogFragment.dismissDialog() },
                        dialogActions = listener
                    )
                }
            }
        }
    }
}
