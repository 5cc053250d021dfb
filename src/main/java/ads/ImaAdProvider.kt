package ads

import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

/**
 * [AdProvider] of the Brightcove player: its ads are IMA [AdsRequest]s made with [imaSdkFactory].
 */
class ImaAdProvider(
    private val imaSdkFactory: ImaSdkFactory
) : AdProvider<List<AdsRequest>>
