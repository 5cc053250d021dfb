/*
 * True only for a PageDto whose pageTypology equals THEME; null gives false.
 */
package pagecontent

import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto

fun isThemePage(contentDto: ContentDto?) =
    contentDto is PageDto && contentDto.pageTypology == "THEME"
