/*
 * Converts a search type into the typology and optional sub-typology that searches send, and a
 * content owner into the owner value they send. Read together, the two search-type functions give
 * pairs such as VIDEO_PARENT_MOVIE giving typology VIDEO_SHOW with sub-typology MOVIE.
 */
package app.search

import com.sydarix.qub.api.search.model.SubTypologyEnum
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

/**
 * Returns null for every type not listed, such as CHANNEL, STORY or VIDEOS. TypologySearch turns
 * that null into a null sub-typology list.
 */
fun toSubTypology(searchType: SearchTypeItem): String? {
    return when (searchType) {
        SearchTypeItem.VIDEO_COMING_SOON -> SubTypologyEnum.COMING_SOON.value
        SearchTypeItem.VIDEO_PARENT_DOCUMENTARY -> VideoParentSubTypologyEnum.DOCUMENTARY.value
        SearchTypeItem.VIDEO_PARENT_MOVIE -> VideoParentSubTypologyEnum.MOVIE.value
        SearchTypeItem.VIDEO_PARENT_PERFORMANCE -> VideoParentSubTypologyEnum.PERFORMANCE.value
        SearchTypeItem.VIDEO_PARENT_SHOW -> VideoParentSubTypologyEnum.SHOW.value
        // FEED takes its sub-typology from the feed enum's SOURCE, not from the video enums.
        SearchTypeItem.FEED -> FeedSubTypologyEnum.SOURCE.value
        else -> null
    }
}

/**
 * VIDEOS and VIDEO_COMING_SOON both map to VIDEO and differ only through toSubTypology. BOOK maps
 * to BOOK_VARIANT. Any type not listed falls back to UNKNOWN instead of failing.
 */
fun toTypology(searchType: SearchTypeItem): TypologyEnum {
    return when (searchType) {
        SearchTypeItem.CHANNEL -> TypologyEnum.CHANNEL
        SearchTypeItem.VIDEOS,
        SearchTypeItem.VIDEO_COMING_SOON -> TypologyEnum.VIDEO
        SearchTypeItem.VIDEO_PARENT_DOCUMENTARY, SearchTypeItem.VIDEO_PARENT_MOVIE, SearchTypeItem.VIDEO_PARENT_PERFORMANCE, SearchTypeItem.VIDEO_PARENT_SHOW -> TypologyEnum.VIDEO_SHOW
        SearchTypeItem.FEED -> TypologyEnum.FEED
        SearchTypeItem.STORY -> TypologyEnum.STORY
        SearchTypeItem.AUDIO -> TypologyEnum.AUDIO
        SearchTypeItem.AUDIO_SHOW -> TypologyEnum.AUDIO_SHOW
        SearchTypeItem.BOOK -> TypologyEnum.BOOK_VARIANT
        else -> TypologyEnum.UNKNOWN
    }
}

/**
 * ALL is the only owner that becomes null, and every other owner, for example RADIO, becomes its
 * own value. The identity check === behaves like == for enum constants.
 */
fun toOwnerValue(owner: ContentOwnerEnum): String? {
    return if (owner === ContentOwnerEnum.ALL) null else owner.value
}
