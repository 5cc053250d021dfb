/*
 * Starts or restarts a Branch session for an activity and passes the resulting deep link path to
 * one listener. Both init methods store the listener first and share one callback. That callback
 * reads the path from the referring params and clears the listener after delivering it, so each
 * stored listener gets at most one path.
 */
package deeplink

import android.app.Activity
import android.content.Intent
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class BranchDeepLinkHandler {

    companion object

    private var listener: DeepLinkListener? = null

    // Forwards the deep link path once, then drops the listener
    private val sessionCallback = Branch.BranchReferralInitListener { referringParams: JSONObject?, error: BranchError? ->
        if (error == null) {
            val androidDeepLinkPath = referringParams?.getString("\$android_deeplink_path")

            if (androidDeepLinkPath != null) {
                listener?.onDeepLink(androidDeepLinkPath)
                listener = null
            }
        }
    }

    fun initOnStart(activity: Activity?, intent: Intent?, listener: DeepLinkListener?) {
        // This runs before the null check, so a null activity still replaces the previous
        // listener.
        this.listener = listener

        if (activity == null) return

        Branch.sessionBuilder(activity).apply {
            withCallback(sessionCallback)
            withData(intent?.data)
            init()
        }
    }

    fun initOnNewIntent(activity: Activity?, listener: DeepLinkListener?) {
        this.listener = listener

        if (activity == null) return

        Branch.sessionBuilder(activity).apply {
            withCallback(sessionCallback)
            reInit()
        }
    }
}
