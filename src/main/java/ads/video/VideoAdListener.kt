/*
 * Callbacks for a video ad becoming ready to show and ending.
 */
package ads.video

interface VideoAdListener {

    fun onAdReady()

    fun onAdFinished()
}
