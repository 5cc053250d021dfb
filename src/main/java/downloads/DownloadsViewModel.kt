package downloads

import androidx.lifecycle.ViewModel
import app.offline.OfflineVideoManager
import com.brightcove.player.edge.OfflineCatalog

/**
 * The downloads view model of the app module, over the offline video manager and the offline
 * catalog. No screen in the tree binds it yet.
 */
class DownloadsViewModel(
    private val offlineVideoManager: OfflineVideoManager,
    private val offlineCatalog: OfflineCatalog
) : ViewModel()
