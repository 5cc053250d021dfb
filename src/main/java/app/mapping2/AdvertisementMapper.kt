/*
 * Turns an Advertisement into an AdDto, then wraps that single ad in a standalone content list
 * with an empty alias and parent alias.
 */
package app.mapping2

import app.dto.AdDto
import com.sydarix.pfu.content_delivery_service.v1.model.Advertisement
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

/**
 * Mapper for the Present Advertisement generated type
 */

fun Advertisement.toAdDto(): AdDto {
    // Missing size lists become empty lists, so AdDto never receives null sizes.
    val adDto = AdDto(
        mobileSizes ?: emptyList(),
        tabletSizes ?: emptyList()
    )
    adDto.adContext = context
    return adDto
}

fun Advertisement.toContentListDto(): ContentListDto {
    val content = listOf(toAdDto())
    return ContentListDto(
        contents = content,
        contentListType = ContentListTypeEnum.STANDALONE,
        alias = "",
        parentAlias = ""
    )
}
