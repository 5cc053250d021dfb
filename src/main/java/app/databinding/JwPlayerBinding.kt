/*
 * Holds the views of the JW Player video screen as a ViewBinding, so the fragment reaches them
 * through typed fields.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.jwplayer.pub.view.JWPlayerView

/**
 * Views of layout fragment_video_jwplayer, bound by hand in JwVideoPlayerFragment.onCreateView.
 */
class JwPlayerBinding(
    private val rootView: ConstraintLayout,
    val clickableOverlay: View,
    val jwPlayerView: JWPlayerView,
    val playButton: ImageView
) : ViewBinding {
    /**
     * Returns the layout given at construction.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
