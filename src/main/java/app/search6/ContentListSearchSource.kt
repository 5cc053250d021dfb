/*
 * Specializes SearchSource for content lists, treating a null or empty list as an empty response.
 */
package app.search6

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentListSearchSource : SearchSource<List<ContentDto>> {
    override fun isEmpty(response: List<ContentDto>?): Boolean {
        return response.isNullOrEmpty()
    }
}
