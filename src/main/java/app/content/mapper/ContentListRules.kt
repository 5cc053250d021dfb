/*
 * Stateless rules over list types and content DTOs. The list-type predicates pick a layout and
 * header behaviour by enum comparison. The source helpers share one hide check, so for the same
 * list the source text and the logo are hidden together. Nothing is cached, and each call reads
 * only its arguments.
 */
package app.content.mapper

import android.content.Context
import app.feature.FeatureChecker
import app.permission2.PermissionGroupChecker
import app.viewutils.buildSvgUrl
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum

/**
 * Shared rules of the content lists: how a list type is laid out, which header parts it shows,
 * and the source/brand texts and logo of a content.
 */
object ContentListRules {

    /** Mosaic lists are laid out as a vertical grid. */
    fun isGrid(listType: ContentListTypeEnum): Boolean = listType == ContentListTypeEnum.MOSAIC

    /** Multi-column lists are laid out as a horizontal grid. */
    fun isHorizontalGrid(listType: ContentListTypeEnum): Boolean = listType == ContentListTypeEnum.MULTI_COLUMN

    /** Plain and dynamic lists are laid out vertically. */
    fun isVerticalList(listType: ContentListTypeEnum): Boolean =
        listType == ContentListTypeEnum.LIST || listType == ContentListTypeEnum.DYNAMIC_LIST

    /** Hero lists are drawn by the Compose carousel. */
    fun isComposeCarousel(listType: ContentListTypeEnum): Boolean = listType == ContentListTypeEnum.HERO

    /** A mosaic presentation (several columns, or the portrait mosaic). */
    fun isMosaic(presentationFormatEnum: PresentationFormatEnum?): Boolean =
        presentationFormatEnum == PresentationFormatEnum.MULTI || presentationFormatEnum == PresentationFormatEnum._2X3

    /** Lists whose title shows whenever it has text. */
    fun isTitleType(listType: ContentListTypeEnum): Boolean =
        listType == ContentListTypeEnum.HERO || listType == ContentListTypeEnum.LINK

    /** Lists whose title depends on the list position (only the first row keeps it). */
    fun isPositionType(listType: ContentListTypeEnum): Boolean = listType == ContentListTypeEnum.COMBO

    /** Lists that never show a see-all header. */
    fun isSeeAllExcluded(listType: ContentListTypeEnum): Boolean =
        listType == ContentListTypeEnum.STANDALONE || listType == ContentListTypeEnum.DYNAMIC_LIST

    /** Lists whose see-all button may show without a title. */
    fun allowsSeeAllWithoutTitle(listType: ContentListTypeEnum): Boolean =
        listType == ContentListTypeEnum.STANDARD || listType == ContentListTypeEnum.MOSAIC ||
            listType == ContentListTypeEnum.MULTI_COLUMN || listType == ContentListTypeEnum.LIST

    /** The user's permission groups allow this content. */
    fun isAccessible(
        content: ContentDto,
        permissionService: PermissionGroupChecker,
        featureFlagService: FeatureChecker,
    ): Boolean = permissionService.checkPermissionGroups(content.permissionGroups)

    /**
     * True when the user's permission groups allow the content; the grid card uses the same check
     * for its favourite button.
     */
    fun canDisplayFavorite(contentDto: ContentDto, permissionService: PermissionGroupChecker): Boolean =
        permissionService.checkPermissionGroups(contentDto.permissionGroups)

    /**
     * Returns exactly canDisplayFavorite's result, so tracking and favourite always show or hide
     * together.
     */
    fun canDisplayTracking(
        contentDto: ContentDto,
        permissionService: PermissionGroupChecker,
        featureFlagService: FeatureChecker,
    ): Boolean = canDisplayFavorite(contentDto, permissionService)

    /** Only a content with a public URL can be shared. */
    fun canDisplayShare(contentDto: ContentDto): Boolean = !contentDto.absoluteUrl.isNullOrBlank()

    /**
     * A null description gives an empty string.
     */
    fun getDescription(contentDto: ContentDto, context: Context): String = contentDto.description.orEmpty()

    /**
     * The name of the content's source, or "" when the source is one of [hideSources].
     * [logosBaseUrl] is the base of the source logos; a source with no name falls back to its code.
     */
    fun getSourceText(content: ContentDto, hideSources: List<String>?, logosBaseUrl: String?): String {
        // The hide check runs first, so a hidden source gives "" even when it has a name.
        if (isHidden(content, hideSources)) return ""
        // A blank or missing name falls back to the source field. For example, name " " with
        // source "abc" gives "abc", while name "News" gives "News".
        return content.sourceReference?.name?.takeIf { it.isNotBlank() } ?: content.source
    }

    /** The brand (source) name shown on a card, hidden for the sources of [marketList]. */
    fun getBrandText(content: ContentDto, marketList: List<String>?, language: String?): String =
        getSourceText(content, marketList, language)

    /** The SVG logo of the content's source in [format], or "" when hidden or unknown. */
    fun getLogoUrl(
        content: ContentDto,
        marketList: List<String>?,
        language: String?,
        format: SourceImageFormat,
    ): String {
        // A null or blank language returns "" just like a hidden source, so no URL is built
        // without it.
        if (isHidden(content, marketList) || language.isNullOrBlank()) return ""
        // Uses the same code-or-source fallback as isHidden, so the logo and the hide check key on
        // the same value.
        val identifier = content.sourceReference?.code?.takeIf { it.isNotBlank() } ?: content.source
        return buildSvgUrl(language, identifier, format)
    }

    /**
     * True only when a list is given and one entry matches the content's code, or its source when
     * the code is blank or missing. A null list hides nothing.
     */
    private fun isHidden(content: ContentDto, hideSources: List<String>?): Boolean {
        val source = content.sourceReference?.code?.takeIf { it.isNotBlank() } ?: content.source
        // Matching ignores case, so code "abc" is hidden by ["ABC"]. An empty list gives false
        // from any.
        return hideSources?.any { it.equals(source, ignoreCase = true) } == true
    }
}
