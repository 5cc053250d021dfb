/*
 * Shows short Material snackbars in error or success colours, each anchored so it appears above
 * the given view. Snackbar.make also searches upward from that same view for a parent to host the
 * bar. The success variant additionally centres the built-in message text and restyles it.
 */
package app.viewutils

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.netcosports.andjdm.R
import markers.ContentScreenMarker

@ContentScreenMarker
object SnackbarHelper {

    fun showError(anchorView: View, stringId: Int) {
        val snackbar: Snackbar = Snackbar.make(anchorView, stringId, Snackbar.LENGTH_SHORT)
        snackbar.view.setBackgroundColor(
            anchorView.resources.getColor(R.color.snackbar_error_background_color, null)
        )

        // Anchors the snackbar to the given view.
        snackbar.setAnchorView(anchorView)

        snackbar.show()
    }

    fun showSuccess(anchorView: View, stringId: Int) {
        val snackbar: Snackbar = Snackbar.make(anchorView, stringId, Snackbar.LENGTH_SHORT)
        val snackbarView: View = snackbar.view

        snackbarView.setBackgroundColor(
            anchorView.resources.getColor(R.color.snackbar_success_background_color, null)
        )

        // snackbar_text is the Material library's id for the message TextView inside the snackbar
        // layout.
        val txtView: TextView = snackbarView.findViewById(R.id.snackbar_text)
        txtView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        txtView.gravity = Gravity.CENTER_HORIZONTAL
        txtView.setTextAppearance(R.style.Body1)
        val layoutParams = txtView.layoutParams
        // Only LinearLayout and FrameLayout params get a layout gravity, and any other parent type
        // keeps its own. Reassigning layoutParams triggers a relayout.
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            txtView.layoutParams = layoutParams
        } else if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            txtView.layoutParams = layoutParams
        }

        // Anchors the snackbar to the given view.
        snackbar.setAnchorView(anchorView)

        snackbar.show()
    }
}
