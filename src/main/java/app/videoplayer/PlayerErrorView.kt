/*
 * Custom layout that shows a player error message with an OK button and a retry button.
 * Construction inflates the error layout and binds its three child views, failing at once if any
 * of them is missing. setListener supplies the callbacks, and setError fills in the text and picks
 * which button shows. Clicks go to whatever listener is set when the click happens, so the
 * listener may be set after construction.
 */
package app.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dto.ExceptionDto
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.ExceptionActionEnum
import ui.binding.ButtonsBinding

class PlayerErrorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var listener: PlayerErrorListener? = null
    var binding: ButtonsBinding? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // the one child of this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.video_player_error, this, false)
        addView(view)

        val errorMessageView = ViewBindings.findChildViewById<TextView>(view, R.id.videoPlayerErrorMessage)
        val okButtonView = ViewBindings.findChildViewById<Button>(view, R.id.videoPlayerErrorOkButton)
        val retryButtonView = ViewBindings.findChildViewById<Button>(view, R.id.videoPlayerErrorRetryButton)

        // binding is assigned only when all three views exist, so a view that constructs
        // successfully always starts with a binding.
        if (errorMessageView != null && okButtonView != null && retryButtonView != null) {
            binding = ButtonsBinding(
                view as ConstraintLayout,
                errorMessageView,
                okButtonView,
                retryButtonView,
            )
            bindClickListeners()
        } else {
            // Names the first missing view in the order message, OK, retry.
            val missingId = when {
                errorMessageView == null -> R.id.videoPlayerErrorMessage
                okButtonView == null -> R.id.videoPlayerErrorOkButton
                else -> R.id.videoPlayerErrorRetryButton
            }
            val missingName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingName")
        }
    }

    private fun formatErrorMessage(exceptionDto: ExceptionDto): String {
        return resources.getString(exceptionDto.getErrorMessageResId()) + " (${exceptionDto.getErrorCode()})."
    }

    private fun bindClickListeners() {
        // The lambdas read listener at click time, so clicks before setListener do nothing.
        binding?.positiveButton?.setOnClickListener { listener?.onOkClicked() }
        binding?.negativeButton?.setOnClickListener { listener?.onRetryClicked() }
    }

    fun setError(exceptionDto: ExceptionDto) {
        // The code is appended in brackets with a full stop: a text of Playback failed with code
        // 503 gives Playback failed (503).
        binding?.titleText?.text = formatErrorMessage(exceptionDto)
        // Only the button matching the action stays visible, and an action that is neither OK nor
        // RETRY hides both.
        binding?.positiveButton?.visibility = if (exceptionDto.getDialogAction() == ExceptionActionEnum.OK) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.negativeButton?.visibility = if (exceptionDto.getDialogAction() == ExceptionActionEnum.RETRY) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setListener(listener: PlayerErrorListener) {
        this.listener = listener
    }
}
