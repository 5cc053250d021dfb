/*
 * Converts a TypologyEnum value into the ItemType whose ordinal MultiContentClickHandler
 * dispatches on.
 */
package app.itemclick

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Typologies without a branch return null. AUDIO_SHOW maps to TelraFen. AudioSeason and
 * VideoSeason have no branch in MultiContentClickHandler, so their clicks are ignored there.
 */
fun TypologyEnum.toItemType(): ItemType? {
    return when (this) {
        TypologyEnum.AUDIO -> ItemType.Audio
        TypologyEnum.AUDIO_SEASON -> ItemType.AudioSeason
        TypologyEnum.AUDIO_SHOW -> ItemType.TelraFen
        TypologyEnum.AUDIO_STREAM -> ItemType.AudioStream
        TypologyEnum.CHANNEL -> ItemType.Channel
        TypologyEnum.VIDEO -> ItemType.Episode
        TypologyEnum.EXTERNAL_LINK -> ItemType.ExternalLink
        TypologyEnum.FEED -> ItemType.Feed
        TypologyEnum.LINK -> ItemType.Link
        TypologyEnum.PAGE -> ItemType.Page
        TypologyEnum.POSTER -> ItemType.Poster
        TypologyEnum.VIDEO_PARENT -> ItemType.VideoParent
        TypologyEnum.STORY -> ItemType.Story
        TypologyEnum.INSTANT_STORY -> ItemType.InstantStory
        TypologyEnum.VIDEO_STREAM -> ItemType.Stream
        TypologyEnum.VIDEO_SEASON -> ItemType.VideoSeason
        else -> null
    }
}
