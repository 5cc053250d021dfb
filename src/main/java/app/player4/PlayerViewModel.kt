package app.player4

import adstate.AdState
import ads.AdProvider
import androidx.lifecycle.ViewModel
import com.brightcove.player.edge.OfflineCatalog
import com.jwplayer.pub.api.media.ads.AdBreak
import ima.ImaAdapter
import playerstate.PlayerState
import repository.AdRepository

/**
 * View model of the player screens. [adState] and [playerState] are shared by every instance;
 * [imaAdapter] is this instance's own. [adUnitId] is "" when the application gives none.
 */
class PlayerViewModel(
    private val catalog: OfflineCatalog,
    private val adUnitId: String,
    private val jwpAdProvider: AdProvider<AdBreak>,
    private val adRepository: AdRepository,
    private val adState: AdState,
    private val playerState: PlayerState,
    private val imaAdapter: ImaAdapter
) : ViewModel()
