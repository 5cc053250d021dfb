/*
 * Dispatches a generic Content search result to the type-specific mapper by checking its runtime
 * type, and returns null for unsupported kinds.
 */
package mapping

import com.sydarix.pfu.search.model.Audio
import com.sydarix.pfu.search.model.TelraFen
import com.sydarix.pfu.search.model.BookVariant
import com.sydarix.pfu.search.model.Channel
import com.sydarix.pfu.search.model.Content
import com.sydarix.pfu.search.model.CustomPage
import com.sydarix.pfu.search.model.Feed
import com.sydarix.pfu.search.model.Story
import com.sydarix.pfu.search.model.Video
import com.sydarix.pfu.search.model.VideoShow
import com.sydarix.qub.common.media.dto.library.ContentDto

fun Content.toContentDto(): ContentDto? {
    // Branches are tested top to bottom, so a value matching two listed types takes the earlier
    // branch; any other Content yields null, which callers must filter out.
    return when (this) {
        is Audio -> this.toAudioDto()
        is TelraFen -> this.toTelraFenDto()
        is BookVariant -> this.toBookDto()
        is Channel -> this.toChannelDto()
        is Feed -> this.toFeedDto()
        is Story -> this.toStoryDto()
        is Video -> this.toVideoDto()
        is VideoShow -> this.toVideoParentDto()
        is CustomPage -> this.toCustomPageDto()
        else -> null
    }
}
