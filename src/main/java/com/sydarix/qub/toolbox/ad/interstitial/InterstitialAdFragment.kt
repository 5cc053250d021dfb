/*
 * Shows an interstitial driven by InterstitialAdViewModel state: Content fills and shows the view,
 * and Hidden hides it. onViewCreated starts observing before it hands the asset keys to setAdKeys.
 * adShown links the two states, so only a Hidden that follows shown content clears the view model
 * and calls the activity's onAdClosed. The activity is reached through a safe cast, so a host that
 * does not implement InterstitialAdListener is not told.
 */
package com.sydarix.qub.toolbox.ad.interstitial

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netcosports.andjdm.R
import interstitial.InterstitialAdListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the loaded interstitial (image, text over a gradient) for the configured time, then
 * dismisses it and tells the hosting activity.
 */
class InterstitialAdFragment : Fragment() {

    /**
     * Koin supplies this view model through the viewModel delegate, scoped to the fragment.
     */
    private val viewModel: InterstitialAdViewModel by viewModel()

    /** Set once content was shown, so the first Hidden (before any ad) closes nothing. */
    private var adShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_interstitial_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = view.findViewById<ImageView>(R.id.interstitialAdImageView)
        val textView = view.findViewById<TextView>(R.id.interstitialAdTextView)
        // Observation follows the view lifecycle, so updates stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is InterstitialAdUiState.Content -> {
                    adShown = true
                    view.visibility = View.VISIBLE
                    imageView.setImageDrawable(state.drawable)
                    textView.text = state.text
                    // A null colour keeps the layout's text colour; parseColor throws
                    // IllegalArgumentException on a malformed string.
                    state.textColor?.let { textView.setTextColor(Color.parseColor(it)) }
                    // The gradient runs from top to bottom through the listed colours in order.
                    textView.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        state.gradientColors.toIntArray()
                    )
                    // An impression is recorded each time a Content state arrives.
                    viewModel.recordImpression()
                }
                InterstitialAdUiState.Hidden -> {
                    view.visibility = View.GONE
                    if (adShown) {
                        // The flag resets before the callbacks, so a repeated Hidden does not
                        // close the ad twice.
                        adShown = false
                        viewModel.clear()
                        (activity as? InterstitialAdListener)?.onAdClosed()
                    }
                }
            }
        }
        // Called after observation starts, so states that result from the keys reach the observer
        // above.
        viewModel.setAdKeys(DRAWABLE_KEY, TEXT_MSG_KEY, TEXT_COLOR_KEY, TEXT_GRADIENT_KEY)
    }

    companion object {
        /** Asset names of the ad's custom native format. */
        private const val DRAWABLE_KEY = "drawable"
        private const val TEXT_MSG_KEY = "textMsg"
        private const val TEXT_COLOR_KEY = "textColor"
        private const val TEXT_GRADIENT_KEY = "textGradient"
    }
}
