/*
 * Declarations only. Each method either reports one event and returns nothing, or returns a
 * property map instead of sending; getSourceProperties and getSourceTrackingProperties are the
 * ones that return maps. Most events take the DTO they concern; the ad, replay, login and search
 * events take nothing, and onFullscreenToggled takes only a flag.
 */
package tracking

import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * The app's named analytics events (screens, actions, player events), built on
 * [AnalyticsService]; implemented by [player.analytics.AnalyticsTracker].
 */
interface AnalyticsEventService {
    /**
     * Generic entry for an event of any type and name; map may be null.
     */
    fun send(type: EventType, name: String, map: Map<String, String>?)
    fun onAddToFavorite(contentDto: ContentDto)
    fun getSourceProperties(analyticsDto: AnalyticsDto): Map<String, String>
    fun onFullscreenToggled(fullscreen: Boolean)
    fun onAdEnded()
    fun onLogin()
    fun onFamilyHome(familyType: FamilyTypeEnum, contentDto: ContentDto?)
    /**
     * scheduledContentDto is nullable, so a stream can be reported without a schedule entry; the
     * stream and its analytics data are required.
     */
    fun onPlayerPlaying(videoStreamDto: VideoStreamDto, scheduledContentDto: ChannelScheduleContentDto?, analyticsDto: AnalyticsDto)
    fun onFamilySchedule(familyType: FamilyTypeEnum)
    fun onFeed(feedDto: FeedDto)
    fun onReplay()
    fun onVideo(dto: VideoDto)
    fun onSearch()
    fun onTvChannel(dto: ChannelDetailsDto)
    /**
     * Like getSourceProperties, but the caller also passes the trackingSourceTypeProperty string.
     */
    fun getSourceTrackingProperties(analyticsDto: AnalyticsDto, trackingSourceTypeProperty: String): Map<String, String>
    fun onLiveTv(dto: VideoStreamDto)
    fun onFollowSource(contentDto: ContentDto)
    fun onContentSection(requestType: String?, contentDto: ContentDto)
    fun onRemoveFavorite(contentDto: ContentDto)
    fun onPauseAdClicked()
    fun onAdClicked()
    fun onRadioShow(dto: TelraFenDto)
    fun onAdStarted()
    fun onVideoParent(dto: VideoParentDto)
    fun onDownload(contentDto: ContentDto)
    /** A video started or resumed playing. */
    fun startVideoTracking()
    /** The video player was released. */
    fun stopVideoTracking()
}
