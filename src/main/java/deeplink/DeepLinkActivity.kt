/*
 * Base activity that sets up the Branch session through the injected handler on start and on each
 * new intent, and receives paths as its own listener.
 */
package deeplink

import android.content.Intent
import com.sydarix.qub.toolbox.BaseMainActivity
import org.koin.android.ext.android.inject

abstract class DeepLinkActivity :
    BaseMainActivity(),
    DeepLinkListener {

    private val branchHandler: BranchDeepLinkHandler by inject()

    abstract fun getBranchUrls(): List<String>

    override fun clearIntentData() {
        // keep the intent data only when it points to one of the Branch URLs
        val data = intent?.data.toString()
        if (!matchesAnyUrl(data, getBranchUrls())) {
            intent?.data = null
        }
    }

    override fun onNewIntent(cIntent: Intent) {
        super.onNewIntent(cIntent)

        // The intent is replaced first so that later reads of intent see the new link, not the
        // launching one.
        intent = cIntent

        branchHandler.initOnNewIntent(this, this)
    }

    override fun onStart() {
        super.onStart()

        branchHandler.initOnStart(this, intent, this)
    }
}
