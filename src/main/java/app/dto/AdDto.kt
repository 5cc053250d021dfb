/*
 * Describes an ad content item with mobile and tablet size lists, fixing its typology to AD.
 */
package app.dto

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * DTO for an ad
 *
 * @property mobileSizes Mobile sizes for ad
 * @property tabletSizes Tablet sizes for ad
 */
class AdDto(
    val mobileSizes: List<String?> = emptyList(),
    val tabletSizes: List<String?> = emptyList()
) : ContentDto() {

    override val typology: TypologyEnum = TypologyEnum.AD
    override var parentAlias: String? = null

    /**
     * Only the two size lists are compared, so ads with equal lists are equal even when inherited
     * fields such as parentAlias differ; hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDto) return false

        if (mobileSizes != other.mobileSizes) return false
        if (tabletSizes != other.tabletSizes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobileSizes.hashCode()
        result = 31 * result + tabletSizes.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdDto(mobileSizes=$mobileSizes, tabletSizes=$tabletSizes)"
    }
}
