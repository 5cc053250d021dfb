/*
 * Sign-in host screen that gives ConnectionHostFragment a ConnectionButtonsFragment as its child
 * and exposes the logo image from its own layout. onCreateView inflates the layout and checks the
 * required child views in a fixed order, keeping the root and logo in an ImageOnlyBinding. That
 * binding lives only between onCreateView and onDestroyView.
 */
package com.sydarix.qub.universel.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.ImageOnlyBinding
import com.airbnb.lottie.LottieAnimationView
import com.netcosports.andjdm.R
import app.connection3.ConnectionButtonsFragment
import app.connection3.ConnectionHostFragment
import markers.ContentScreenMarker
import androidx.viewbinding.ViewBindings

@ContentScreenMarker
class ConnectionFragment : ConnectionHostFragment() {

    override fun createConnectionFragment(): Fragment = ConnectionButtonsFragment()

    /**
     * Returns null before onCreateView has succeeded and after onDestroyView.
     */
    override fun getLogoView(): ImageView? = binding?.imageView

    private var binding: ImageOnlyBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_connection, container, false)
        // id always names the view currently being checked, so the final exception reports the
        // first one missing. For example, with the container present but the help image absent, id
        // is connectionHelpImageView when the code falls through.
        var id: Int = R.id.connectionButtonsContainer
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.connectionButtonsContainer) != null) {
            id = R.id.connectionHelpImageView
            ViewBindings.findChildViewById<ImageView>(view, R.id.connectionHelpImageView)?.let { imageView ->
                id = R.id.lottie_header
                // The Lottie header and the buttons container are only required to exist; just the
                // root and help image are stored.
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie_header) != null) {
                    // Assumes the layout root is a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    val layout = view as ConstraintLayout
                    binding = ImageOnlyBinding(layout, imageView)
                    return layout
                }
            }
        }
        // Reached only when one of the lookups above found nothing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super so views from the destroyed hierarchy are not held and getLogoView
        // returns null afterwards.
        binding = null
        super.onDestroyView()
    }
}
