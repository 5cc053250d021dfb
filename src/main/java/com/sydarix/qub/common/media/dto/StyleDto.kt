/*
 * Card style settings read from a string map of the remote configuration. Every field is optional,
 * so null means the configuration left it unset.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * A card style of the remote configuration (section "styles"): footer gradient colours, the
 * promotional text, the logo variant shown in the footer and whether card 13 shows its source
 * in the footer.
 */
@Keep
data class StyleDto(
    val footerStartGradientBackgroundColor: String? = null,
    val footerEndGradientBackgroundColor: String? = null,
    val promotionalContent: String? = null,
    val logoSourceImageFormatInFooter: SourceImageFormat? = null,
    val isCard13SourceInFooterVisible: Boolean? = null,
    val isCard2SourceVisible: Boolean? = null,
) {
    /**
     * fromMap maps each key to the property of the same name. For example, "Circle" for
     * logoSourceImageFormatInFooter and "TRUE" for isCard13SourceInFooterVisible give CIRCLE and
     * true. "grey" would give a null format and "yes" would give false. isCard2SourceVisible is
     * parsed the same way, and a missing key leaves its field null.
     */
    companion object {
        /**
         * Reads a style from its configuration entry (key = property name). An unknown logo
         * format gives null; the visibility flag is true only for "true" (any case).
         */
        fun fromMap(map: Map<String, String>): StyleDto = StyleDto(
            footerStartGradientBackgroundColor = map["footerStartGradientBackgroundColor"],
            footerEndGradientBackgroundColor = map["footerEndGradientBackgroundColor"],
            promotionalContent = map["promotionalContent"],
            logoSourceImageFormatInFooter = map["logoSourceImageFormatInFooter"]?.let { value ->
                SourceImageFormat.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
            },
            isCard13SourceInFooterVisible = map["isCard13SourceInFooterVisible"]?.toBoolean(),
            isCard2SourceVisible = map["isCard2SourceVisible"]?.toBoolean(),
        )
    }
}
