/*
 * Maps an Advertisement to an AdDto, then wraps that single ad in a standalone content list with
 * empty aliases so it can be placed among other content lists.
 */
package app.mapping

import app.dto.AdDto
import com.sydarix.pfu.mobile.service.v2.model.Advertisement
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

fun Advertisement.toAdDto(): AdDto {
    // Null size lists become empty lists, so the DTO never carries null sizes.
    val ad = AdDto(
        mobileSizes = mobileSizes ?: emptyList(),
        tabletSizes = tabletSizes ?: emptyList()
    )
    ad.adContext = this.context
    return ad
}

fun Advertisement.toContentListDto(): ContentListDto {
    return ContentListDto(
        contents = listOf(this.toAdDto()),
        contentListType = ContentListTypeEnum.STANDALONE,
        alias = "",
        parentAlias = "",
        useSmallTitle = false
    )
}
