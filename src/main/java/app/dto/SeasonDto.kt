package app.dto

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * Base class for season DTOs
 *
 * @property episodesLists the episodes sections of the season
 * @property seasonNumber the position number of the season
 */
abstract class SeasonDto(
    open val seasonNumber: Long? = null,
    open val episodesLists: List<ContentListDto>
) : ContentDto() {

    /**
     * Returns true if the season listings are not empty and false otherwise
     */
    fun hasEpisodes(): Boolean {
        // True only when a list with a known typology holds an item whose typology is not UNKNOWN.
        episodesLists.forEach { contentList ->
            if (contentList.contents.isNullOrEmpty().not() &&
                contentList.typology != TypologyEnum.UNKNOWN
            ) {
                // Returns at the first match; an empty episodesLists gives false.
                contentList.contents.forEach { content ->
                    if (content.typology != TypologyEnum.UNKNOWN) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
