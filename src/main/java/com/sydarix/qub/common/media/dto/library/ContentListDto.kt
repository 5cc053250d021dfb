/*
 * Holds one list of content items with its layout type, alias and display flags, and is itself a
 * ContentDto, so lists can nest inside other lists. fromMap rebuilds an instance from a loosely
 * typed map, and toMap writes the same keys back; each calls the ContentDto base first.
 * copy(contents) swaps the items, and equality rests on id and slug only.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep
import app.dto.ExtraData
import com.sydarix.qub.common.media.dto.MosaicRowsDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.TypologyEnum

@Keep
data class ContentListDto(
    val contents: List<ContentDto> = listOf(),
    val contentListType: ContentListTypeEnum = ContentListTypeEnum.STANDARD,
    val alias: String = "",
    override var parentAlias: String? = "",
    override var extraData: ExtraData? = null,
    val isLazyLoad: Boolean = false,
    val isSeeMore: Boolean = false,
    val isProgress: Boolean = false,
    val mosaicRows: MosaicRowsDto? = null,
    val presentationFormatEnum: PresentationFormatEnum? = null,
    override val typology: TypologyEnum = TypologyEnum.UNKNOWN,
    val linkedContentDto: ContentDto? = null,
    val containerDescription: String? = "",
    val useBackground: Boolean = false,
    var useSmallTitle: Boolean = false,
    var showAllContent: Boolean = false
) : ContentDto() {

    /**
     * Not every field carries over: containerDescription becomes an empty string, and
     * useSmallTitle and showAllContent fall back to false.
     */
    fun copy(contents: List<ContentDto>): ContentListDto = ContentListDto(
        contents,
        this.contentListType,
        this.alias,
        this.parentAlias,
        this.extraData,
        this.isLazyLoad,
        this.isSeeMore,
        this.isProgress,
        this.mosaicRows,
        this.presentationFormatEnum,
        this.typology,
        this.linkedContentDto,
        "",
        useBackground = this.useBackground
    )

    /**
     * Base fields are read into this instance first, then a fresh instance is built from the list
     * keys and withBase(this) is called on it. Keys not read here, such as isSeeMore or
     * useBackground, start from constructor defaults.
     */
    override fun fromMap(map: Map<Any, Any?>): ContentListDto {
        super.fromMap(map)
        val contentsValue = map["contents"]
        val contentsFiltered = contentsValue as? List<ContentDto> ?: listOf()

        val contentListTypeEnumValue = map["contentListType"]?.toString() ?: ""
        // Matching is by constant name and is case-sensitive: "HERO" gives HERO, while "hero" or a
        // missing key gives STANDARD.
        val contentListTypeEnum = try {
            ContentListTypeEnum.valueOf(contentListTypeEnumValue)
        } catch (_: IllegalArgumentException) {
            null
        } ?: ContentListTypeEnum.STANDARD

        val alias = map["alias"]?.toString() ?: ""
        val isLazyLoadValue = map["isLazyLoad"]
        // Only a real Boolean counts; a string such as "true" gives false.
        val isLazyLoad = isLazyLoadValue as? Boolean ?: false
        val mosaicRowsDto = map["mosaicRows"] as? MosaicRowsDto
        val valueFormat = map["presentationFormatEnum"]?.toString() ?: ""
        // For example, "16x9" matches _16X9 through its value, and "_16X9" matches it through its
        // name.
        val presentationFormatEnum = PresentationFormatEnum.values()
            .firstOrNull { it.value.toString() == valueFormat } ?: try {
            // Lookup is by value first, then by constant name; a missing or unmatched string gives
            // null.
            PresentationFormatEnum.valueOf(valueFormat)
        } catch (_: IllegalArgumentException) {
            null
        }

        return ContentListDto(
            contents = contentsFiltered,
            contentListType = contentListTypeEnum,
            alias = alias,
            isLazyLoad = isLazyLoad,
            mosaicRows = mosaicRowsDto,
            presentationFormatEnum = presentationFormatEnum
        ).withBase(this) as ContentListDto
    }

    /**
     * Only direct items are checked, not items inside nested lists; an empty list gives false.
     */
    fun hasRadioBlock(): Boolean {
        for (contentDto in contents) {
            if (contentDto is RadioBlockDto) {
                return true
            }
        }
        return false
    }

    // Equality is based on identity fields only, not on the list contents
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentListDto) return false
        if (id != other.id) return false
        if (slug != other.slug) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so instances that differ only in contents or flags are
     * equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + slug.hashCode()
        return result
    }

    /**
     * contentListType is stored as the enum object, which fromMap reads back by name. The
     * presentation format is stored as its value string, which fromMap matches by value first.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["contents"] = this.contents
        map["contentListType"] = this.contentListType
        map["alias"] = alias
        map["isLazyLoad"] = isLazyLoad
        map["mosaicRows"] = this.mosaicRows
        map["presentationFormatEnum"] = this.presentationFormatEnum?.value
    }
}
