/*
 * Shows the video ad dialog and runs the callback when the ad finishes or is skipped; with a null
 * activity nothing is shown and the callback never runs.
 */
package ads.video

import androidx.fragment.app.FragmentActivity

object VideoAdLauncher {
    fun show(activity: FragmentActivity?, params: VideoAdParameters, function: () -> Unit) {
        val listener = object : VideoAdListener {
            override fun onAdReady() {

            }

            override fun onAdFinished() {
                function()
            }
        }
        activity?.run {
            val dialog = VideoAdDialogFragment.newInstance(listener, params)
            dialog.show(supportFragmentManager, "PubVideoDialogFragment")
        }
    }
}
