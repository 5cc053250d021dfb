package ads

import com.jwplayer.pub.api.media.ads.AdBreak

/**
 * [AdProvider] of the JW player, whose ads are [AdBreak]s.
 */
class JwpAdProvider : AdProvider<AdBreak>
