/*
 * Shows a dialog that plays one video ad, then closes and passes the end of the ad on to the
 * caller's listener. newInstance puts the parameters in the arguments and the listener in a field.
 * onCreate reads the parameters back before onCreateDialog inflates the layout, builds the
 * VastAdController and asks VideoAdUrlBuilder for the tag URL. The controller reports back through
 * onAdReady and onAdFinished, and pause, resume and destroy are forwarded to it.
 */
package ads.video

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import app.logging.Logger
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.ad.video.VideoPlayerWithAdPlayback
import org.koin.android.ext.android.inject
import ui.extensions.dismissSafely

class VideoAdDialogFragment : DialogFragment(), VideoAdListener {
    private var params: VideoAdParameters? = null
    private var listener: VideoAdListener? = null
    private val urlBuilder: VideoAdUrlBuilder by inject()
    private val logger: Logger by inject()
    private var adPlayer: VastAdController? = null
    private var progressBar: ProgressBar? = null

    init {
        // With cancel turned off, back presses and outside taps don't dismiss the dialog, so in
        // this class it closes through onAdFinished.
        isCancelable = false
    }

    private fun initPlayer(view: View) {
        val videoPlayer: VideoPlayerWithAdPlayback = view.findViewById(R.id.videoPlayerWithAdPlayback)
        val videoContainer = view.findViewById<View>(R.id.videoContainer)
        // The fragment itself is the controller's listener, so ready and finished events from
        // playback land in onAdReady and onAdFinished below.
        adPlayer = VastAdController(videoPlayer, videoContainer, object : VastAdController.Logger {
            override fun log(message: String) {
                logger.debug("ImaVideoAds: $message")
            }
        }, this)
    }

    private fun startAdPlayback() {
        val url = urlBuilder.buildAdUrl(params)
        // A blank URL means the builder found no usable config or could not format the URL, so the
        // ad is skipped and the caller is told at once that it finished.
        if (url.isNotBlank()) {
            adPlayer?.setAdTagUrl(url)
            adPlayer?.requestAds()
        } else {
            onAdFinished()
        }
    }

    private fun setWindowAlpha(alpha: Float) {
        dialog?.window?.attributes?.let {
            it.alpha = alpha
        }
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onAdFinished() {
        // Clearing the reference means a later onAdReady no longer touches the spinner after
        // dismissal.
        progressBar = null
        dismissSafely()
        listener?.onAdFinished()
    }

    override fun onAdReady() {
        progressBar?.visibility = View.GONE
        // Sets the window to full opacity with a transparent background once the ad can be seen.
        setWindowAlpha(1f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Read here, before onCreateDialog uses them; without arguments params stays null and
            // buildAdUrl returns an empty URL.
            params = getParcelable("EXTRA_VIDEO_AD_PARAMETERS")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = layoutInflater.inflate(R.layout.pub_video_dialog_fragment, null)
        progressBar = layout.findViewById(R.id.videoAdProgressBar)
        initPlayer(layout)
        startAdPlayback()

        val builder = AlertDialog.Builder(activity, R.style.PopupDialog).apply {
            setView(layout)
        }

        return builder.create()
    }

    companion object {

        fun newInstance(
            eventListener: VideoAdListener,
            params: VideoAdParameters
        ): VideoAdDialogFragment {
            val fragment = VideoAdDialogFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_VIDEO_AD_PARAMETERS", params)
            fragment.arguments = args
            fragment.listener = eventListener
            return fragment
        }
    }

    override fun onDestroy() {
        adPlayer?.destroyAdsManager()
        super.onDestroy()
    }

    override fun onPause() {
        adPlayer?.pause()
        super.onPause()
    }

    override fun onResume() {
        adPlayer?.resume()
        super.onResume()
    }
}
