/*
 * Koin definition that creates a VideoAdsPlayer each time it is invoked, taking nothing from the
 * scope or the parameters.
 */
package app.di

import com.sydarix.qub.toolbox.ad.video.adVideoPlayer.VideoAdsPlayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** [VideoAdsPlayer] needs nothing from the scope. */
internal object VideoAdsPlayerDefinition : (Scope, ParametersHolder) -> VideoAdsPlayer {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoAdsPlayer = VideoAdsPlayer()
}
